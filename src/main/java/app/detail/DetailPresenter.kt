/*
 * Drives an image detail screen from a repository. onViewReady sets up the view, the header and
 * the image pages in that order. Each page change updates the selection badge. A tap on an image
 * toggles its selection, with the repository enforcing a limit. Selecting the final image the
 * repository needs finishes the selection.
 */
package app.detail

import android.net.Uri
import app.contract.DetailCallbacks
import app.contract.DetailView
import valsano.wrapper.DetailImageRepository

class DetailPresenter(
    private val detailView: DetailView,
    private val detailImageRepository: DetailImageRepository
) : DetailCallbacks {

    override fun onViewReady(position: Int) {
        loadDetail()
        showHeader()
        showImageList(position)
    }

    override fun onPageChanged(position: Int) {
        // A position with no image gives null, and then the badge is left unchanged.
        val image = detailImageRepository.getImageUri(position)

        if (image != null) {
            showPageNumber(image)
        }
    }

    override fun onImageSelected(position: Int) {
        // A tap on a position without an image is ignored without any feedback.
        val image = detailImageRepository.getImageUri(position) ?: return

        if (detailImageRepository.isSelected(image)) {
            detailImageRepository.unselectImage(image)
        } else {
            // The limit is checked only when adding an image, so unselecting always works, even
            // when the selection is full.
            if (detailImageRepository.isSelectionFull()) {
                detailView.showSelectionLimitReached(detailImageRepository.getSelectionLimit())
            } else {
                detailImageRepository.selectImage(image)

                // The view is told to finish as soon as the repository reports completion. The
                // badge update below still runs afterward.
                if (detailImageRepository.isSelectionComplete) {
                    detailView.finishSelection()
                }
            }
        }

        // The badge is refreshed after every branch, including a selection rejected by the limit.
        showPageNumber(image)
    }

    private fun loadDetail() {
        val detailItem = detailImageRepository.getDetailItem()
        detailView.initDetail(detailItem)
        detailView.initStyle(detailItem)
        detailView.initViews()
    }

    private fun showHeader() {
        detailView.setHeader(detailImageRepository.getHeader())
    }

    private fun showImageList(position: Int) {
        val list = detailImageRepository.getImageList()

        if (list.isNotEmpty()) {
            // The badge for the starting page is set before the pages are shown.
            onPageChanged(position)
            detailView.showImages(position, list)
        } else {
            detailView.showEmptyList()
        }
    }

    private fun showPageNumber(image: Uri) {
        val index = detailImageRepository.getSelectedIndex(image)

        // An index of -1 means the image is not in the selection.
        if (index == -1) {
            detailView.showUnselected()
        } else {
            // With maxCount 1 a plain mark is shown. Otherwise the 0-based index is shown 1-based:
            // index 2 displays "3".
            if (detailImageRepository.maxCount == 1) {
                detailView.showSingleSelected()
            } else {
                detailView.showSelectedNumber((index + 1).toString())
            }
        }
    }
}
