/*
 * Carries an isTarget flag with an optional event id and name, each mapped by Gson from the same
 * JSON key.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AppsFlyerEventPush(
    @field:JsonFieldName("isTarget")
    var isTarget: Boolean,

    @field:JsonFieldName("eventId")
    var eventId: String?,

    @field:JsonFieldName("eventName")
    var eventName: String?
)
