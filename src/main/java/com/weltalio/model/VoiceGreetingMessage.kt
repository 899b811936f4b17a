/*
 * Holds a url, a time and an expiry flag, which Gson maps through the SerializedName keys.
 */
package com.weltalio.model

import org.json.JSONObject

import com.google.gson.annotations.SerializedName as JsonFieldName

data class VoiceGreetingMessage(
    @field:JsonFieldName("url")
    val url: String,

    @field:JsonFieldName("time")
    val time: Int,

    @field:JsonFieldName("setExpired")
    val isExpired: Boolean,
) {
    /**
     * Writes the same keys by hand, so isExpired appears as "setExpired", matching the Gson
     * mapping.
     */
    fun makeJsonToString(): String {
        val jsonObject = JSONObject()
        jsonObject.put("url", url)
        jsonObject.put("time", time)
        jsonObject.put("setExpired", isExpired)

        return jsonObject.toString()
    }
}
