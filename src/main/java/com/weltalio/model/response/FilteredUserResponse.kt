package com.weltalio.model.response

/**
 * Search results: the first grid_type_cnt users show as a grid, the rest as a list.
 */
data class FilteredUserResponse(
    val grid_type_cnt: Int,
    val list: List<FilteredUser>,
    val more: More?,
    val next_offset: Int,
    val search_time: String,
    val hashInfo: List<Any>
) {
    data class FilteredUser(
        val no: Int,
        val user_id: String,
        val nickname: String?,
        val image_url: String,
        val online_badge_url: String,
        val status_message: String?
    )

    data class More(
        val pin: Int,
        val button_text: String
    )
}
