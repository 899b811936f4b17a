/*
 * Holds one album row's data: price, purchase flags, like count and image URLs.
 */
package app.gallery2

import base.PlaceholderItem

data class SpecialAlbum(
    val id: Int,
    val imageUrl: String,
    val images: List<String>,
    val photoCount: Int,
    val description: String,
    val price: Int,
    val likeCount: Int,
    val isLocked: Boolean,
    val isPurchased: Boolean,
    val isExpired: Boolean,
    val isFree: Boolean,

    val parsedExpireDate: String
) : PlaceholderItem() {
    /**
     * Because these are declared in the body, they are left out of the data class's equals,
     * hashCode, copy and toString.
     */
    var userId: String? = null
    var nickName: String? = null
}
