package util

import android.view.View

/** Sets the view's click listener to [action]. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(action)
}

/** Sets [action] as a click listener that ignores repeated taps (see OnSingleClickListener). */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) = action(v)
    })
}
