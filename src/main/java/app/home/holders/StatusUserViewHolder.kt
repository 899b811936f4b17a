/*
 * Binds a User into a status row. It loads the profile image through Glide with a center-crop
 * transform, then fills the nick-and-age and statusTextInfo texts. bind casts the untyped item to
 * User, so any other type fails with ClassCastException.
 */
package app.home.holders

import app.ui.binding.ProfileStatusInnerType01Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.weltalio.model.home.User

internal class StatusUserViewHolder(
    private val binding: ProfileStatusInnerType01Binding,
) : BaseViewHolder(binding.root) {

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
        TODO("Not yet implemented")
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any?, position: Int) {
        item as User
        bindUser(item, position)
    }

    fun bindUser(data: User, position: Int) {

        binding.profileImageView.run {
            // A MultiTransformation that wraps only CenterCrop applies a single transformation:
            // the image is scaled to fill the view and then cropped around its center.
            Glide.with(context)
                .load(data.profileImageUrl)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop())))
                .into(this)
        }

        binding.defaultInfoTextView.text = data.nickAndAge

        binding.statusTextView.text = data.statusTextInfo

    }
}
