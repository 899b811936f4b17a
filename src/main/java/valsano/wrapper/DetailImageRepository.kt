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

    // The same, under the names DetailPresenter calls.
    fun getImageUri(position: Int): Uri? = images?.getOrNull(position)
    fun isSelected(image: Uri) = containsImage(image)
    fun selectImage(image: Uri) = addImage(image)
    fun unselectImage(image: Uri) = removeImage(image)
    fun isSelectionFull() = isFull
    fun getSelectionLimit() = maxCount
    fun getDetailItem(): Any? = pickerSettings
    fun getHeader(): String? = title
    fun getImageList(): List<Uri> = images.orEmpty()
    fun getSelectedIndex(image: Uri) = indexOfImage(image)
}

/** The picker's settings for the detail screen. */
class DetailItem
