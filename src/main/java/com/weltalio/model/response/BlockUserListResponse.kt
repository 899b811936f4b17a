/*
 * Gson-mapped section holding blocked user identifiers as plain strings.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

open class BlockUserListResponse {

    @c_2("sectionType")
    var sectionType: String? = null
        private set

    @c_2("userlist")
    var userList: List<String>? = null
        private set
}
