package app.util

import androidx.recyclerview.widget.RecyclerView

object ViewUtils {

    /**
     * Removes the item decorations the list already has. The home sections call it on each bind
     * just before adding their spacing decoration, so a rebound section keeps one decoration
     * instead of piling them up.
     */
    fun setupRecyclerView(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }
}
