/*
 * Loads images from a Uri into an ImageView through Glide. It offers two loads: a plain fit-center
 * load, and a center-cropped load that decodes in RGB_565 and shows a tenth-size thumbnail first.
 */
package app.image

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import imageloader.ImageLoader

class GlideImageLoader : ImageLoader {
    override fun loadFitCenter(target: ImageView, loadUrl: Uri) {
        val requestOption = RequestOptions().fitCenter()
        Glide.with(target.context)
            .load(loadUrl)
            .apply(requestOption)
            .into(target)
    }

    override fun loadWithFade(target: ImageView, loadUrl: Uri) {
        val requestOption = RequestOptions().apply {
            centerCrop()
            format(DecodeFormat.PREFER_RGB_565)
        }

        Glide.with(target.context)
            .load(loadUrl)
            .apply(requestOption)
            .override(target.width, target.height)
            .thumbnail(0.1f)
            .into(target)
    }
}
