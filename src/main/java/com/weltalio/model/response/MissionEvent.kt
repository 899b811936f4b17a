/*
 * Gson fills a banner image URL and event link from JSON keys with the same names.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class MissionEvent(
    @JsonFieldName("bannerImageUrl")
    val bannerImageUrl: String,
    @JsonFieldName("eventLink")
    val eventLink: String,
)
