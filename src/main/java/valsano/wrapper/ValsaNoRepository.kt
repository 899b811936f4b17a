/*
 * Exposes image selection state held in a ValsaNoDataSource through the DetailImageRepository
 * interface, forwarding each member to that source. Only isFull and isSelectionComplete add logic
 * of their own, by comparing the selected count with maxCount.
 */
package valsano.wrapper

import android.net.Uri
import valsano.data.ValsaNoDataSource
import valsano.image.ImageLoader
import yb.N

class ValsaNoRepository(
    valsaNoDataSource: ValsaNoDataSource
) : DetailImageRepository {

    private val dataSource = valsaNoDataSource

    override val config: ImageLoader
        get() = dataSource.config

    override val title: String
        get() = dataSource.title

    override val pickerSettings: DetailItem
        get() = dataSource.pickerSettings

    override fun containsImage(imageUri: Uri): Boolean {
        return dataSource.selectedImages.contains(imageUri)
    }

    override fun addImage(imageUri: Uri) {
        dataSource.addImage(imageUri)
    }

    override val maxCount: Int
        get() = dataSource.maxCount

    override fun removeImage(imageUri: Uri) {
        dataSource.removeImage(imageUri)
    }

    override val images: List<Uri>?
        get() = dataSource.images

    /**
     * True only when the source allows selection and the selection is also full; for example,
     * maxCount 3 with 3 images selected.
     */
    override val isSelectionComplete: Boolean
        get() =  dataSource.isSelectionAllowed && isFull

    override fun indexOfImage(imageUri: Uri): Int {
        return dataSource.selectedImages.indexOf(imageUri)
    }

    /**
     * Uses exact equality: with maxCount 5, four selections give false and five give true.
     */
    override val isFull: Boolean
        get() = dataSource.selectedImages.size == dataSource.maxCount

    override fun getImageAt(position: Int): Uri {
        return dataSource.images.N(position)
    }
}
