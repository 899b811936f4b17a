package search

import android.view.View
import app.ui.binding.MemberCategoryType02Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.search.SearchMore

/** The last row of a search result that loads the next page; the adapter handles its tap. */
class SearchMoreViewHolder(private val binding: MemberCategoryType02Binding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        val more = item as SearchMore
        binding.titleTextView.text = more.title
        if (more.iconUrl.isNotEmpty()) {
            binding.iconImageView.visibility = View.VISIBLE
            Glide.with(context).load(more.iconUrl).into(binding.iconImageView)
        } else {
            Glide.with(context).clear(binding.iconImageView)
            binding.iconImageView.visibility = View.GONE
        }
    }
}
