package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.OnSingleClickListener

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

    /**
     * Click listener that drops taps repeated within OnSingleClickListener's interval.
     */
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = action(v)
        })
    }
}
