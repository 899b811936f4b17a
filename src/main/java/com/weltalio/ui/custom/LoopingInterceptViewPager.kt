package com.weltalio.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixsalio.libs.view.loopingviewpager.LoopingViewPager

/**
 * Looping pager for pages that handle multi-touch themselves (zoomable photos). ViewPager can throw
 * IllegalArgumentException ("pointerIndex out of range") while a child zooms with two fingers; the
 * pager then lets the touch go to the child instead of crashing.
 */
class LoopingInterceptViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LoopingViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
