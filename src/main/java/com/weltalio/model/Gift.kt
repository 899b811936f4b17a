/*
 * Describes a gift by its constructor fields; the mutable state below is left out of equals and
 * hashCode.
 */
package com.weltalio.model

import com.google.gson.JsonObject

data class Gift(
        val id: Int,
        val imgUrl: String,
        val lottieUrl: String,
        val name: String,
        val price: String,
        val pin: Int,
) {
    var rawData: JsonObject? = null
    var isSeleted: Boolean = false
    var isFirstUpdate: Boolean = false
    var senderNickname: String? = null
}
