/*
 * Binds a NumberUser row by loading only its profile image with Glide, center-cropped. bind casts
 * the untyped item to NumberUser, so any other type throws ClassCastException before bindUser
 * runs.
 */
package app.home.holders

import app.ui.binding.ProfileInnerType09Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.NumberUser

internal class NumberUserViewHolder2(private val binding: ProfileInnerType09Binding) : BaseViewHolder(binding.root) {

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
        item as NumberUser
        bindUser(item, position)
    }

    fun bindUser(data: NumberUser, position: Int) {

        // Glide is given the image view's own context, which ties the load to the lifecycle of
        // that context's owner.
        binding.profileImageView.run {
            Glide
                .with(context)
                .load(data.profileImageUrl)
                .centerCrop()
                .into(this)
        }

    }

}
