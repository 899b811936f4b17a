/*
 * Immutable holder for one user entry in search results, with every field non-null.
 */
package com.weltalio.model.response

/**
 * Only is_publisher is typed Boolean; age, isWithdraw and no stay strings.
 */
data class SearchResultUserResponse(
    val age: String,
    val created_at: String,
    val first_text: String,
    val greeting_message: String,
    val image_url: String,
    val isWithdraw: String,
    val is_publisher: Boolean,
    val last_login_time: String,
    val nickname: String,
    val no: String,
    val online_badge_url: String,
    val second_text: String,
    val status_message: String,
    val user_id: String
)
