package valsano.wrapper

import android.net.Uri
import valsano.image.ImageLoader

/**
 * The image picker's detail screen data: the images shown, the ones picked (up to maxCount), and
 * how the screen is set up.
 */
interface DetailImageRepository {
    val config: ImageLoader
    val title: String
    val pickerSettings: DetailItem
    val maxCount: Int
    val images: List<Uri>?
    val isSelectionComplete: Boolean
    val isFull: Boolean

    fun containsImage(imageUri: Uri): Boolean
    fun addImage(imageUri: Uri)
    fun removeImage(imageUri: Uri)
    fun indexOfImage(imageUri: Uri): Int
    fun getImageAt(position: Int): Uri
}

/** The picker's settings for the detail screen. */
class DetailItem
