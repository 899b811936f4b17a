package imageloader

import android.net.Uri
import android.widget.ImageView

/** Loads a picked image into a view; the image picker draws its grid and preview through it. */
interface ImageLoader {
    fun loadFitCenter(target: ImageView, loadUrl: Uri)

    fun loadWithFade(target: ImageView, loadUrl: Uri)
}
