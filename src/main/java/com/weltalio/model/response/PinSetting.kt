package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Either range may be absent, so check chat and profile separately.
 */
data class PinSetting(
    @JsonFieldName("chat") var chat: PinRange?,
    @JsonFieldName("profile") var profile: PinRange?
)
