package com.weltalio.model

import com.google.gson.annotations.SerializedName

/**
 * A chat-list group: the server's groups, plus the fixed "all" and "manage" entries that the
 * screens add with isChecked set by hand.
 */
class ChatGroup {
    @SerializedName("groupId")
    var groupId: String? = null

    @SerializedName("groupName")
    var groupName: String? = null

    /** Kept on the client only: whether the group is the selected one. */
    @Transient
    var isChecked: Boolean = false

    /** A copy with the same id, name and checked state. */
    fun toClone(): ChatGroup = ChatGroup().also {
        it.groupId = groupId
        it.groupName = groupName
        it.isChecked = isChecked
    }
}
