package valsano.data

import android.net.Uri
import valsano.image.ImageLoader
import valsano.wrapper.DetailItem

/**
 * The image picker's state: the images it shows and the ones picked so far, in picking order. An
 * image is picked once, and only while fewer than maxCount are picked.
 */
class ValsaNoDataSource(
    val config: ImageLoader,
    val title: String,
    val pickerSettings: DetailItem,
    val images: List<Uri>?,
    val maxCount: Int,
) {
    val selectedImages = mutableListOf<Uri>()

    /** Picking is on when at least one image may be picked. */
    val isSelectionAllowed: Boolean
        get() = maxCount > 0

    fun addImage(imageUri: Uri) {
        if (imageUri !in selectedImages && selectedImages.size < maxCount) {
            selectedImages.add(imageUri)
        }
    }

    fun removeImage(imageUri: Uri) {
        selectedImages.remove(imageUri)
    }
}
