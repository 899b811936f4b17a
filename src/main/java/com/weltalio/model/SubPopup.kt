package com.weltalio.model

import com.google.gson.annotations.SerializedName

/**
 * The main screen's two-button popup (/api/v2/main/sub_popups).
 */
data class SubPopup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_cancel_text") val button_cancel_text: String? = null,
    @SerializedName("button_confirm_text") val button_confirm_text: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("is_show") val is_show: Boolean = false
)
