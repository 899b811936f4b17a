/*
 * Gson reads the "info" key into multiMessageInfoResponse and the "userList" key into the list of
 * user entries.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class MultiMessageUserListResponse(
    @JsonFieldName("info")
    val multiMessageInfoResponse: MultiMessageInfoResponse,

    @JsonFieldName("userList")
    val userList: List<MultiMessageUserResponse>,
)
