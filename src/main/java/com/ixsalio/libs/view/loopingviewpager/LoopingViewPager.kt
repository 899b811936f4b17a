package com.ixsalio.libs.view.loopingviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for a [LoopingPagerAdapter]. When the adapter is circular it has one extra page at each
 * end (index 0 shows the last item, the final index shows the first); once the pager comes to rest
 * on one of them it jumps, without animation, to the real page showing the same item, so swiping
 * past the last item goes on to the first and back from the first to the last.
 */
open class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollState = SCROLL_STATE_IDLE
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        super.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // A jump without animation sends no scroll state, so the wrap is done after it
                // (on the main thread's queue, which also runs while the pager is not attached).
                if (scrollState == SCROLL_STATE_IDLE) {
                    mainHandler.post { wrapAround() }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (state == SCROLL_STATE_IDLE) {
                    wrapAround()
                }
            }
        })
    }

    /**
     * True while the adapter adds the two end pages (a circular adapter with more than one item).
     */
    private val isLooping: Boolean
        get() {
            val loopingAdapter = adapter as? LoopingPagerAdapter<*> ?: return false
            return loopingAdapter.count > loopingAdapter.itemCount
        }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        reset()
    }

    /**
     * Shows the first item again: page 1 of a looping adapter, page 0 otherwise.
     */
    fun reset() {
        setCurrentItem(if (isLooping) 1 else 0, false)
    }

    private fun wrapAround() {
        if (!isLooping) return
        val count = adapter?.count ?: return
        when (currentItem) {
            0 -> setCurrentItem(count - 2, false)
            count - 1 -> setCurrentItem(1, false)
        }
    }
}
