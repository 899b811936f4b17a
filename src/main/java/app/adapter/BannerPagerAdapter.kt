/*
 * Feeds a list of Banner items to a looping pager. createView inflates one banner layout per page.
 * bindView then looks up the item for the page position, loads its imageUrl into the image
 * center-cropped with Glide, and sends taps to the BannerListener given at construction.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BannerImageBinding
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.ixsalio.libs.view.loopingviewpager.LoopingPagerAdapter
import com.weltalio.model.Banner

class BannerPagerAdapter(private val context: Context, itemList: List<Banner>, private val listener: BannerListener) : LoopingPagerAdapter<Banner>(itemList, true) {

    interface BannerListener {
        fun onBannerClick(banner: Banner)
    }

    private fun handleBannerClick(banner: Banner, view: View) {
        listener.onBannerClick(banner)
    }


    override fun bindView(convertView: View, position: Int, viewType: Int) {
        // Returns early, leaving the page unbound, when the item list is null or the position
        // falls outside it.
        val item = getItems()?.getOrNull(position) ?: return
        val binding = BannerImageBinding.bind(convertView)
        with(binding) {
            bannerImageView.setOnClickListener {
                handleBannerClick(item, it)
            }

            Glide.with(context).load(item.imageUrl).centerCrop().into(bannerImageView)
        }
    }

    override fun createView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.include_item_ilrang_main_banner, container, false)
    }
}
