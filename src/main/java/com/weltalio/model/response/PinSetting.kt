package com.weltalio.model.response

import com.google.gson.annotations.SerializedName

/** The pin price ranges a user may set for chats and for profile views. */
data class PinSetting(
    @SerializedName("chat") val chat: PinRange?,
    @SerializedName("profile") val profile: PinRange?
)
