/*
 * Pages through a list of image Uris in a ViewPager, inflating one item view per page and handing
 * its image view and Uri to the ImageLoader for fit-center loading. Each page's view serves as its
 * own key, which isViewFromObject compares.
 */
package image.pager

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.honey.yeobo.R
import imageloader.ImageLoader

class ImagePagerAdapter(private val imageAdapter: ImageLoader) : PagerAdapter() {
    private var images: List<Uri> = emptyList()

    fun setImages(images: List<Uri>) {
        this.images = images
        // Replaces the list wholesale and tells the pager to refresh its count.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, targetObject: Any): Boolean = view == targetObject

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added explicitly before the image load starts.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_detail_image, container, false)
        container.addView(view)
        imageAdapter.loadFitCenter(view.findViewById(R.id.img_detail_image), images[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, targetObject: Any) {
        // Removal happens only when the container is a ViewPager, and the page root must be a
        // ConstraintLayout.
        container as? ViewPager ?: return
        container.removeView(targetObject as ConstraintLayout)
    }
}
