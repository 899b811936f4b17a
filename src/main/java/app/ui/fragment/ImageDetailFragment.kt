package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FragmentImageDetailBinding
import com.bumptech.glide.Glide
import com.ixsalio.libs.view.loopingviewpager.LoopingPagerAdapter
import com.weltalio.model.ImageDetail

/**
 * Pages through the images of the ImageDetail passed under "imageDetail", with an "n/total" count;
 * the close button ends the host activity.
 */
class ImageDetailFragment : BaseBindingFragment<FragmentImageDetailBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentImageDetailBinding =
        FragmentImageDetailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = arguments?.getParcelable<ImageDetail>("imageDetail")?.backgroundImageList ?: emptyList()
        binding?.apply {
            viewPager.adapter = object : LoopingPagerAdapter<String>(images, false) {
                override fun createView(viewType: Int, container: ViewGroup, position: Int): View =
                    ImageView(container.context)

                override fun bindView(view: View, position: Int, viewType: Int) {
                    Glide.with(view).load(images[position]).fitCenter().into(view as ImageView)
                }
            }
            countTextView.text = "${if (images.isEmpty()) 0 else 1}/${images.size}"
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    countTextView.text = "${position % images.size + 1}/${images.size}"
                }
            })
            closeButton.setOnClickListener { requireActivity().finish() }
        }
    }
}
