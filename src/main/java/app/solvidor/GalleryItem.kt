package app.solvidor

import android.net.Uri

/** One of the twelve registration slots; an empty slot has no uri and opens the picker. */
class GalleryItem {
    var uri: Uri? = null
}
