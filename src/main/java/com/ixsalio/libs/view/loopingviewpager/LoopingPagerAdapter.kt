package com.ixsalio.libs.view.loopingviewpager

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * With circular on and more than one item, there are two extra pages: index 0 shows the last item
 * and the final index shows the first.
 */
abstract class LoopingPagerAdapter<T>(itemList: List<T>?, private val circular: Boolean) : PagerAdapter() {
    private var items: List<T>? = null
    private var scrapViews: SparseArray<View> = SparseArray()

    private var looping: Boolean = false

    init {
        looping = true
        setItems(itemList)
    }

    /**
     * Create the page view for the given view type and position.
     *
     * @param position Position index in the data set, which may differ from the ViewPager index if the adapter is circular
     * @return The view representing the new page
     */
    protected abstract fun createView(viewType: Int, container: ViewGroup, position: Int): View

    /**
     * Return the type of the view to be inflated at this `position`,
     * to be used when retrieving views from the cache
     *
     * @param position Position index in the data set to request a view type for
     */
    protected open fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * Bind an object to a specific `position`.
     *
     * @param view The top view
     * @param position Position index to rebind which may differ from the ViewPager index if the adapter is circular
     * @param viewType The type of the view
     */
    protected abstract fun bindView(view: View, position: Int, viewType: Int)

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(collection: ViewGroup, viewPagerIndex: Int): Any {
        var position = viewPagerIndex
        if (circular && looping) {
            position = getRealPosition(position)
        }

        val viewType = getViewType(position)
        // There is at most one cached view per type, and it is removed on reuse so it is never
        // handed to two pages.
        var view: View? = scrapViews.get(viewType, null)
        if (view == null) {
            view = createView(viewType, collection, position)
        } else {
            scrapViews.remove(viewType)
        }

        bindView(view!!, position, viewType)

        collection.addView(view)

        return view
    }

    override fun destroyItem(collection: ViewGroup, viewPagerIndex: Int, view: Any) {
        var position = viewPagerIndex
        if (circular && looping) {
            position = getRealPosition(position)
        }

        val theView = view as View
        collection.removeView(theView)
        // Views removed during a data-set change are dropped rather than cached for reuse.
        if (!notifying) {
            scrapViews.put(getViewType(position), theView)
        }
    }

    /**
     * Replaces the items and clears the scrap view cache, which keeps removed views by view type.
     */
    fun setItems(newItems: List<T>?) {
        items = newItems
        scrapViews = SparseArray()
        // Zero or one item turns looping off, so no extra pages are added and indices map
        // directly.
        looping = (itemCount ?: 0) > 1
        notifyDataSetChanged()
    }

    val itemCount: Int
        get() = items?.size ?: 0

    fun getItems(): List<T>? {
        return items
    }

    fun getItem(position: Int): T? {
        // An out-of-range index, or a null list, yields null.
        return if (position >= 0 && position < (items?.size ?: 0)) {
            items!![position]
        } else {
            null
        }
    }

    override fun getCount(): Int {
        val count = itemCount
        return if (circular && looping) count + 2 else count
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so pages rebind to the new items.
        return PagerAdapter.POSITION_NONE
    }

    private fun getRealPosition(position: Int): Int {
        var listPos = position
        if (circular && looping) {
            if (position == 0) {
                // For example, with 3 items the count is 5: index 0 maps to 2, indices 1 to 3 map
                // to 0 to 2, and index 4 maps to 0.
                listPos = getCount() - 3
            } else if (position > getCount() - 2) {
                listPos = 0
            } else {
                listPos = position - 1
            }
        }
        return listPos
    }

    private var notifying: Boolean = false

    /**
     * We override this method because we otherwise cannot reliably know when we are currently being notified about
     * changed data set and when not.
     */
    override fun notifyDataSetChanged() {
        // The flag is only true while the pager is reacting to the change, which destroyItem
        // checks.
        notifying = true
        super.notifyDataSetChanged()
        notifying = false
    }
}
