package util

import android.view.View

/** Sets the view's click listener to [action]. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(action)
}
