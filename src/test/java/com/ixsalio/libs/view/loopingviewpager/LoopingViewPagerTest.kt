/*
 * Checks that LoopingViewPager wraps from the copy page past the last item back to the real first
 * page. The adapter's views are plain Views, so only page positions are tested.
 */
package com.ixsalio.libs.view.loopingviewpager

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoopingViewPagerTest {
    /**
     * The views ignore their items, because only the page count matters here.
     */
    private class TextAdapter(items: List<String>) : LoopingPagerAdapter<String>(items, true) {
        override fun createView(viewType: Int, container: ViewGroup, position: Int): View = View(container.context)
        override fun bindView(view: View, position: Int, viewType: Int) {}
    }

    @Test
    fun goingPastTheLastItemComesBackToTheFirst() {
        val pager = LoopingViewPager(RuntimeEnvironment.getApplication())
        pager.adapter = TextAdapter(listOf("a", "b", "c"))

        // Pages: 0 = copy of "c", 1..3 = "a".."c", 4 = copy of "a".
        pager.setCurrentItem(4, false)
        // Lets pending main-thread work run, so the pager's move away from the copy page has
        // happened before currentItem is read.
        ShadowLooper.idleMainLooper()

        // With three items, landing on page 4, the copy of "a", ends on page 1, the real "a".
        assertEquals(1, pager.currentItem)
    }
}
