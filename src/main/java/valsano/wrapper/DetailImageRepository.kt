package valsano.wrapper

import android.net.Uri

/** The images of the picker's detail screen and the ones chosen among them, as DetailPresenter reads them. */
interface DetailImageRepository {
    fun getDetailItem(): Any?
    fun getHeader(): String?
    fun getImageList(): List<Uri>
    fun getImageUri(position: Int): Uri?
    fun isSelected(image: Uri): Boolean
    fun selectImage(image: Uri)
    fun unselectImage(image: Uri)
    fun isSelectionFull(): Boolean
    fun isSelectionComplete(): Boolean
    fun getSelectionLimit(): Int
    fun getSelectedIndex(image: Uri): Int
    fun getMaxCount(): Int
}
