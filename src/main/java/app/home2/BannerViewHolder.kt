/*
 * Binds a Banner into a looping pager of NoticePopup images with a page counter, and forwards taps
 * to a BannerDelegate. bind casts its generic data to Banner and calls bindBanner. bindBanner
 * attaches the pager adapter, resets the pager, registers a page listener that updates the
 * counter, and then hands the list to the adapter. The adapter inflates one image page per popup,
 * loads its image with Glide and reports taps through onPopupClick, while taps on the counter text
 * go to onMoreClick.
 */
package app.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import base.BaseViewHolder
import app.ui.binding.BannerType02Binding
import app.ui.binding.BannerType02Binding2
import com.bumptech.glide.Glide
import com.ixsalio.libs.view.loopingviewpager.LoopingPagerAdapter
import com.weltalio.model.NoticePopup
import com.weltalio.model.home.Banner

// 배너
class BannerViewHolder(private val binding: BannerType02Binding, private val delegate: BannerDelegate) : BaseViewHolder(binding.root) {
    /**
     * Created on first access and reused for every later bind, so a rebind only swaps the
     * adapter's items.
     */
    private val bannerAdapter by lazy {
        BannerPagerAdapter(context, delegate)
    }

    fun bindBanner(data: Banner, position: Int) {
        binding.loopingViewPager.run {

            adapter = bannerAdapter
            reset()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    // Reduces the reported page position modulo the list size so the counter stays
                    // within 1..size; e.g. with 4 items, position 5 gives realPosition 1 and the
                    // text " 2/4>".
                    val realPosition = position % data.list.size
                    binding.pageTextView.text = " ${realPosition + 1}/${data.list.size}>"
                }
            })
        }
        bannerAdapter.setItems(data.list)

        // Sets the counter for the first page directly, because the listener above only updates it
        // when a page is selected.
        binding.pageTextView.text = " 1/${data.list.size}>"
        binding.pageTextView.setOnClickListener {
            onMoreClicked()
        }
    }

    private fun onMoreClicked() {
        delegate.onMoreClick()
    }

    interface BannerDelegate {
        fun onPopupClick(popup: NoticePopup)
        fun onMoreClick()
    }

    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }

    override fun bind(data: Any, position: Int) {
        bindBanner(data as Banner, position)
    }

    /**
     * Starts with an empty list, and items arrive through setItems in bindBanner.
     */
    private class BannerPagerAdapter(private val context: Context, private val delegate: BannerDelegate) : LoopingPagerAdapter<NoticePopup>(listOf(), false) {
        override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
            val popup = (getItem(listPosition))
            // getItem may return null, and in that case the page is left without an image or click
            // handler.
            if (popup != null) {
                val binding = BannerType02Binding2.bind(convertView)
                Glide.with(context)
                    .load(popup.imageUrl)
                    .into(binding.bannerImageView)

                binding.root.setOnClickListener {
                    onPopupClicked(popup)
                }
            }
        }

        /**
         * Pages are inflated without being attached to the container, and bindView binds them
         * again via BannerType02Binding2.bind.
         */
        override fun createView(listPosition: Int, container: ViewGroup, viewType: Int): View {
            return BannerType02Binding2.inflate(LayoutInflater.from(context), container, false).root
        }

        private fun onPopupClicked(popup: NoticePopup) {
            delegate.onPopupClick(popup)
        }
    }
}
