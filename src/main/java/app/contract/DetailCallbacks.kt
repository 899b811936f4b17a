package app.contract

/** What the image picker's detail screen reports to its presenter. */
interface DetailCallbacks {
    fun onViewReady(position: Int)
    fun onPageChanged(position: Int)
    fun onImageSelected(position: Int)
}
