/*
 * Category entry plus a premium flag, a premium background colour string and an integer pin.
 */
package com.weltalio.model.response

data class RenewHomeCategoryPremiumItem(
    val icon_url: String,
    val name: String,
    val code: String,
    val sub_code: String,
    val badge_url: String,
    val is_premium: Boolean,
    val premium_background_color: String,
    val pin: Int
)
