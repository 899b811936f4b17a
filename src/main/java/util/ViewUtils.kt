package util

import android.view.View

object ViewUtils {

    /** Sets a click listener that passes on at most one click per OnSingleClickListener interval. */
    fun setOnSingleClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) = action(v)
        })
    }

    fun setOnClick(view: View, action: (View) -> Unit) = setOnSingleClickListener(view, action)

    fun setThrottledClick(view: View, action: (View) -> Unit) = setOnSingleClickListener(view, action)

    fun setOnClickListener(view: View, action: (View) -> Unit) = setOnSingleClickListener(view, action)
}
