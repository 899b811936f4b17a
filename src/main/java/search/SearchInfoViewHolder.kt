package search

import app.ui.binding.ItemSearchResultInfosBinding
import base.BaseViewHolder
import com.google.android.material.chip.Chip
import com.weltalio.model.search.SearchResultInfo

/** The head row of a search result: one chip for each condition the search was made with. */
class SearchInfoViewHolder(private val binding: ItemSearchResultInfosBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        val info = item as SearchResultInfo
        binding.chipGroup.removeAllViews()
        val conditions = listOf(info.nationalName, if (info.age > 0) info.age.toString() else "") + info.styleList
        conditions.filter { it.isNotEmpty() }.forEach { text ->
            // A chip needs a Material Components theme, which the app's own theme is not.
            val chipContext = android.view.ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
            binding.chipGroup.addView(Chip(chipContext).apply { this.text = text })
        }
    }
}
