/*
 * Gson-mapped section listing blocked users as UserResponse objects. Its total count stays 0 when
 * the key is absent.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

open class BlockedUseListResponse {

    @c_2("sectionType")
    var sectionType: String? = null
        private set

    @c_2("totalcount")
    var totalcount: Int = 0
        private set

    @c_2("userlist")
    var userList: List<UserResponse>? = null
        private set

}
