package app.settings

import app.ui.binding.ItemSignupCompleteHeaderBinding
import base.BaseViewHolder

/** The settings list's section header: shows a HeaderItem's title. */
class HeaderViewHolder(private val binding: ItemSignupCompleteHeaderBinding) : BaseViewHolder(binding.root) {
    override fun bind(data: Any, position: Int) {
        binding.titleTextView.text = (data as HeaderItem).title
    }
}
