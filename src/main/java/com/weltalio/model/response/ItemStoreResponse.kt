package com.weltalio.model.response

/**
 * The store's pin products and the mission-event banners shown above them.
 */
data class ItemStoreResponse(
    val myTotalPin: Int,
    val products: List<Product>,
    val missionEvents: List<MissionEvent>
) {
    data class Product(
        val productId: String?,
        val krwPrice: String,
        val usdPrice: String,
        val pin: Int,
        val bonusPin: Int,
        val bonusText: String?,
        val badgeUrl: String?
    )

    data class MissionEvent(
        val bannerImageUrl: String,
        val eventLink: String
    )
}
