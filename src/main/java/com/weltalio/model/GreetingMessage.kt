/*
 * Holds greeting text plus an optional voice part, which Gson maps to the keys text and voice.
 */
package com.weltalio.model

import com.google.gson.annotations.SerializedName as JsonFieldName
import org.json.JSONObject

data class GreetingMessage(
    @field:JsonFieldName("text")
    var text: String = "",

    @field:JsonFieldName("voice")
    var voiceGreetingMessage: VoiceGreetingMessage? = null
) {
    fun makeJsonToString(): String {
        // With no voice part, only the plain text is returned and not a JSON object, so callers
        // receive either format.
        if (voiceGreetingMessage == null) {
            return text
        }

        val jsonObject = JSONObject().apply {
            put("text", text)
            put("voice", voiceGreetingMessage?.makeJsonToString())
        }

        return jsonObject.toString()
    }
}
