package com.weltalio.model

/**
 * A member the multi-message can go to, with whether it is selected.
 */
class SectionMultiMessageUser {
    var id: String? = null
    var nickName: String? = null
    var age: Int = 0
    var profileImageUrl: String? = null
    var groupId: String? = null
    var isSelected: Boolean = false

    /** Set once on creation; the user list tells items apart by it. */
    val makeTime: Long = System.nanoTime()
}
