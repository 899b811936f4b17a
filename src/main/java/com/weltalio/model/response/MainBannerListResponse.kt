package com.weltalio.model.response

/**
 * The main banners come as a JSON array.
 */
class MainBannerListResponse : ArrayList<MainBannerListResponse.MainBanner>() {

    data class MainBanner(
        val id: Int,
        val imageUrl: String?,
        val content: String?,
        val linkUrl: String?
    )
}
