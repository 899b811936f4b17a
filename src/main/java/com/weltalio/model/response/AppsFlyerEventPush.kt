package com.weltalio.model.response

import json.JsonFieldName

data class AppsFlyerEventPush(
    @field:JsonFieldName("isTarget")
    var isTarget: Boolean,

    @field:JsonFieldName("eventId")
    var eventId: String?,

    @field:JsonFieldName("eventName")
    var eventName: String?
)
