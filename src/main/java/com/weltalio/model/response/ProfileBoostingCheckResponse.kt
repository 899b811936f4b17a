package com.weltalio.model.response

import com.google.gson.annotations.SerializedName

/**
 * The data of profile_boosting_check: the server's message about the boosting, if any.
 */
class ProfileBoostingCheckResponse(
    @SerializedName("message") val message: String? = null
)
