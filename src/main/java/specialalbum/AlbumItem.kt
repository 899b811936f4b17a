package specialalbum

/** A registered special album as the management list shows it; isPrivate carries the album's open flag. */
data class AlbumItem(
    val albumId: Int,
    val title: String,
    val coverUrl: String,
    val pin: Int,
    val likeCount: Int,
    val salesCount: Int,
    val photoCount: Int,
    var isPrivate: Boolean
)
