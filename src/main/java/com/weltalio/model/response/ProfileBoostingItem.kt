/*
 * Holds one boosted profile as a flat, immutable record of display texts, image and badge URLs,
 * user details and a pin count, which is Serializable so Java serialization can carry it.
 */
package com.weltalio.model.response

import java.io.Serializable

data class ProfileBoostingItem(
    val boostingId: Int,
    val no: Int,
    val boosting_title: String,
    val chat_pin: Int,
    val user_id: String,
    val image_url: String,
    val age: String,
    val nickname: String,
    val online_badge_url: String,
    val first_text: String,
    val second_text: String,
    val greeting_message: String,
    val is_publisher: Boolean,
    val status_message: String,
    val preferences: String
): Serializable
