/*
 * Holds one profile entry as immutable values; the list, quick message and recommend responses all
 * reuse it.
 */
package com.weltalio.model.response

/**
 * isWithdraw is a String, while is_publisher and has_channel are Booleans.
 */
data class RenewHomeProfileItem(
    val age: String,
    val first_text: String,
    val image_url: String,
    val isWithdraw: String,
    val is_publisher: Boolean,
    val nickname: String,
    val no: String,
    val online_badge_url: String,
    val second_text: String,
    val status_message: String,
    val user_id: String,
    val greeting_message: String,
    val has_channel: Boolean,
)
