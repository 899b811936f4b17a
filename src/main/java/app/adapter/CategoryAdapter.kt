/*
 * Shows CategoryTab items in a RecyclerView list. Each row is inflated as a CategoryTabViewHolder
 * and bound through the shared BaseViewHolder.bind. Each row also gets a click listener that
 * reports the tab and its position to the CategoryListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CategoryTabItemBinding
import chat.viewholder.CategoryTabViewHolder
import com.weltalio.model.category.CategoryTab
import base.BaseViewHolder

class CategoryAdapter(private val listener: CategoryListener) : ListAdapter<CategoryTab, BaseViewHolder> (object : DiffUtil.ItemCallback<CategoryTab>() {
    override fun areItemsTheSame(oldItem: CategoryTab, newItem: CategoryTab): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: CategoryTab, newItem: CategoryTab): Boolean {
        return false
    }
}) {
    interface CategoryListener {
        fun onCategoryClick(tab: CategoryTab, position: Int)
    }

    // Looks the tab up again by position instead of using a captured item, so it reports whatever
    // the list holds at that index when tapped.
    private fun handleClick(position: Int, view: View) {
        val item = getItem(position)
        listener.onCategoryClick(item, position)
    }

    // The click listener is set on every bind and replaces the one left from an earlier bind of
    // the same recycled view.
    private fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)

        holder.itemView.setOnClickListener {
            handleClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CategoryTabItemBinding.inflate(layoutInflater, parent, false)
        return CategoryTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
