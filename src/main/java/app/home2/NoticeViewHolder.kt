/*
 * Shows a looping, swipeable banner of notice popups with a page indicator below it. bindNotice
 * attaches the shared pager adapter and swaps in a new page-change listener tied to the current
 * Notice. It then loads that notice list into the adapter and sizes the indicator to match.
 * NoticePagerAdapter inflates a BannerType01Binding for each page and fills in its text and image.
 * The listener maps looping pager positions back onto list indices for the indicator.
 */
package app.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import base.BaseViewHolder
import app.ui.binding.BannerItemBinding
import app.ui.binding.BannerType01Binding
import com.bumptech.glide.Glide
import com.ixsalio.libs.view.loopingviewpager.LoopingPagerAdapter
import com.weltalio.model.NoticePopup
import com.weltalio.model.home.Notice

class NoticeViewHolder(
    private val binding: BannerItemBinding,
    private val delegate: NoticeDelegate
) : BaseViewHolder(binding.root) {

    /**
     * One adapter per holder, built on first bind from the root view's context and reused when the
     * holder is rebound to another Notice.
     */
    private val pagerAdapter: NoticePagerAdapter by lazy { NoticePagerAdapter(binding.root.context, delegate) }

    /**
     * Kept so that the next bind can detach the listener added by this one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    override fun bind(data: Any, position: Int) {
        bindNotice(data as Notice, position)
    }

    fun bindNotice(data: Notice, position: Int) {

        with(binding) {
            loopingViewPager.adapter = pagerAdapter
            // Removing the old listener first keeps listeners from earlier Notices from stacking
            // up, since each would drive the indicator with its own list size.
            pageChangeListener?.let { loopingViewPager.removeOnPageChangeListener(it) }
            pageChangeListener = NoticePageChangeListener(data, binding).also { loopingViewPager.addOnPageChangeListener(it) }
            pagerAdapter.setItems(data.noticeList)

            // The indicator appears only when there are at least two notices: with one notice it
            // is hidden, but its count is still set to 1.
            pageIndicatorView.isVisible = data.noticeList.size >= 2
            pageIndicatorView.setCount(data.noticeList.size)
        }
    }

    /**
     * Starts with an empty list; bindNotice fills it through setItems.
     */
    private class NoticePagerAdapter(private val context: Context, private val delegate: NoticeDelegate) :
        LoopingPagerAdapter<NoticePopup>(emptyList(), false) {

        override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
            // When getItem yields null for a position, the recycled page view is left as it was.
            getItem(listPosition)?.let { item ->
                with(BannerType01Binding.bind(convertView)) {
                    descriptionTextView.text = item.description
                    // Glide loads the image from the root view's context and center-crops it into
                    // the icon.
                    Glide.with(root.context).load(item.imageUrl).centerCrop().into(iconImageView)
                }
            }
        }

        override fun createView(listPosition: Int, container: ViewGroup, viewType: Int): View {
            // Inflates with the adapter's own context rather than the container's.
            return BannerType01Binding.inflate(LayoutInflater.from(context), container, false).root
        }
    }

    private class NoticePageChangeListener(private val notice: Notice, private val binding: BannerItemBinding) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // The pager loops, so the page position is mapped back onto the notice list.
        override fun onPageSelected(position: Int) {
            // For example, with three notices, pager position 4 selects indicator dot 1.
            binding.pageIndicatorView.setSelected(position % notice.noticeList.size)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Declares no callbacks; NoticePagerAdapter stores it but calls nothing on it.
     */
    interface NoticeDelegate {

    }
}
