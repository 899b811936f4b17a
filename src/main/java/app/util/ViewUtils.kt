package app.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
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

    fun setClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener(action)
    }

    /** Fills the view's background with [color] (#RRGGBB) and rounds its corners by [radius] pixels. */
    fun setRoundedBackground(view: View, radius: Int, color: String) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(Color.parseColor(color))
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

    fun setOnSingleClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)

    fun setThrottledClick(view: View, action: (View) -> Unit) = setOnClick(view, action)

    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnClick(view, action)
}

fun View.setClickListener(action: (View) -> Unit) = ViewUtils.setClickListener(this, action)

/** Clears the list's item decorations before a section adds its own (see [ViewUtils.setupRecyclerView]). */
fun RecyclerView.setup() = ViewUtils.setupRecyclerView(this)
