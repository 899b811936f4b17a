/*
 * Renders one home category section: a title above a nested RecyclerView whose layout, spacing and
 * inner row type all follow the category's orientation. bindCategory picks either a two-span
 * vertical grid (VERTICAL, GRID) or a one-row horizontal grid (HORIZONTAL, PREMIUM) and adds a
 * spacing decoration for that orientation. It then hands the orientation and the inner list to the
 * private CategoryAdapter. The adapter keeps the orientation in a field and reads it when it
 * creates row holders. Each of those holders gets the same CategoryDelegate this holder was built
 * with.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.decoration.GridSpacingDecoration
import app.home.holders.CategoryBadgeViewHolder
import app.home.holders.CategoryChipViewHolder
import app.home.holders.CategoryTextViewHolder
import app.model.HomeOrientation
import app.ui.binding.CategoryInnerItemBinding
import app.ui.binding.CategoryInnerType01Binding
import app.ui.binding.CategoryInnerType02Binding
import app.ui.binding.CategoryType01ItemBinding
import app.util.setup
import com.weltalio.model.home.Category
import com.weltalio.model.home.InnerCategory
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class CategoryViewHolder(
    private val binding: CategoryType01ItemBinding,
    private val delegate: CategoryDelegate
) : BaseViewHolder(binding.root) {

    /**
     * Created on first bind and then reused for every later bind of this holder; VERTICAL is only
     * a starting value, since each bind overwrites it through setOrientation.
     */
    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter(HomeOrientation.VERTICAL, delegate)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    override fun bind(data: Any, position: Int) {
        bindCategory(data as Category, position)
    }

    fun bindCategory(data: Category, position: Int) {
        with(binding) {
            titleTextView.text = data.title
            // An empty title hides the view, so the list moves up to the top of the section.
            titleTextView.isVisible = data.title.isNotEmpty()

            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null

            when (data.orientation) {
                HomeOrientation.VERTICAL, HomeOrientation.GRID -> {
                    // With two spans and CategorySpanSizeLookup, a VERTICAL row takes both spans
                    // and shows one item per line, while a GRID row takes one span and shows two
                    // items per line.
                    recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 2).apply {
                        spanSizeLookup = CategorySpanSizeLookup(data)
                    }
                }

                else -> {
                    // HORIZONTAL and PREMIUM both land here: a single row that scrolls sideways
                    // and uses no span lookup.
                    recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
                }
            }

            recyclerView.setup()
            // Each of the four orientations the adapter handles gets its own decoration values.
            when (data.orientation) {
                HomeOrientation.VERTICAL -> recyclerView.addItemDecoration(GridSpacingDecoration(1, 30, false))
                HomeOrientation.GRID -> recyclerView.addItemDecoration(GridSpacingDecoration(2, 10, false))
                HomeOrientation.HORIZONTAL -> recyclerView.addItemDecoration(GridSpacingDecoration(1, 10, true))
                HomeOrientation.PREMIUM -> recyclerView.addItemDecoration(GridSpacingDecoration(1, 8, true))
            }

            // The bottom divider is shown only under PREMIUM sections.
            binding.bottomLine.isVisible = data.orientation == HomeOrientation.PREMIUM

            // The orientation is stored before the list is submitted, so holders created for the
            // new list read the new orientation.
            adapter.setOrientation(data.orientation)
            adapter.submitList(data.list)
        }
    }

    // Grid items take one of the two spans, every other layout fills the row.
    private class CategorySpanSizeLookup(private val category: Category) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (category.orientation == HomeOrientation.GRID) 1 else 2
        }
    }

    /**
     * Every row is inflated from the current orientation, so all rows created within one bind
     * share a single layout.
     */
    private class CategoryAdapter(private var orientation: HomeOrientation, private val delegate: CategoryDelegate) :
        ListAdapter<InnerCategory, BaseViewHolder>(diffUtil) {

        fun setOrientation(orientation: HomeOrientation) {
            this.orientation = orientation
        }

        private fun bindItem(holder: BaseViewHolder, position: Int) {
            // Passes the InnerCategory and its adapter position to the holder through the untyped
            // BaseViewHolder.bind.
            holder.bind(getItem(position), position)
        }

        /**
         * viewType is not read here; only the stored orientation chooses the binding and holder.
         * For example, PREMIUM inflates CategoryInnerItemBinding and wraps it in a
         * CategoryChipViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (orientation) {
                HomeOrientation.VERTICAL, HomeOrientation.GRID -> {
                    val innerBinding = CategoryInnerType01Binding.inflate(inflater, parent, false)
                    CategoryBadgeViewHolder(innerBinding, delegate)
                }

                HomeOrientation.HORIZONTAL -> {
                    val innerBinding = CategoryInnerType02Binding.inflate(inflater, parent, false)
                    CategoryTextViewHolder(innerBinding, delegate)
                }

                HomeOrientation.PREMIUM -> {
                    val innerBinding = CategoryInnerItemBinding.inflate(inflater, parent, false)
                    CategoryChipViewHolder(innerBinding, delegate)
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindItem(holder, position)
    }

    /**
     * Callbacks for inner category rows; the adapter hands this delegate unchanged to every holder
     * it creates.
     */
    interface CategoryDelegate {
        fun onInnerClick(category: InnerCategory, position: Int)
        fun onInnerChanged(item: InnerCategory, position: Int)
    }

    companion object {
        /**
         * Both callbacks return false, so DiffUtil treats every submitted item as a new one and
         * all rows are rebound on each submitList.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<InnerCategory>() {
            override fun areItemsTheSame(oldItem: InnerCategory, newItem: InnerCategory): Boolean = false

            override fun areContentsTheSame(oldItem: InnerCategory, newItem: InnerCategory): Boolean {
                return false
            }
        }
    }
}
