package app.home.holders

import app.ui.binding.ProfileCountBinding
import base.BaseViewHolder
import com.weltalio.model.home.NumberUser

/** The count cell of a numbered module: how many users the row leaves out. */
internal class NumberUserViewHolder(private val binding: ProfileCountBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        binding.countTextView.text = "+${(item as NumberUser).countNumber}"
    }
}
