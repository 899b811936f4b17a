package com.weltalio.model.response

/**
 * One section of a main-screen answer. Which lists are filled depends on sectionType.
 */
open class HomeResponse {
    var sectionType: String? = null

    var bannerList: List<BannerResponse>? = null

    var userList: List<UserResponse>? = null

    var popupList: List<PopupResponse>? = null

    data class PopupResponse(
        val pnidx: Int,
        val linkUrl: String?,
        val imgUrl: String
    )
}
