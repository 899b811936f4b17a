/*
 * Declares the calls DetailPresenter makes on the detail screen: setting up the item, its style
 * and its views, the header, the image pages, the selection states and the selection limit.
 */
package app.contract

import android.net.Uri

/** The image picker's detail screen, as DetailPresenter drives it. */
interface DetailView {
    fun initDetail(detailItem: Any?)
    fun initStyle(detailItem: Any?)
    fun initViews()
    fun setHeader(header: String?)
    fun showImages(position: Int, images: List<Uri>)
    fun showEmptyList()
    fun showUnselected()
    fun showSingleSelected()
    fun showSelectedNumber(number: String)
    fun showSelectionLimitReached(limit: Int)
    fun finishSelection()
}
