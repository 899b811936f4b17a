package com.weltalio.model.response

import json.JsonFieldName

/**
 * The JSON key "info" maps to a property with a different name, multiMessageInfoResponse.
 */
data class MultiMessageUserListResponse(
    @JsonFieldName("info")
    val multiMessageInfoResponse: MultiMessageInfoResponse,

    @JsonFieldName("userList")
    val userList: List<MultiMessageUserResponse>,
)
