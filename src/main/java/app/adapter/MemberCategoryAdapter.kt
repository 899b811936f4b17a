/*
 * Shows MemberCategory entries in a RecyclerView with one layout per section type. getItemViewType
 * reports the item's sectionType ordinal, and onCreateViewHolder maps that ordinal to a user-row
 * holder or a more-row holder, with a placeholder for anything else. Both real holders receive the
 * adapter's listener, which combines their user-click and more-click callbacks, so clicks are
 * handled inside the holders rather than here.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.CommonUnknownBinding
import app.ui.binding.MemberCategoryItemBinding
import app.ui.binding.MemberCategoryType02Binding
import chat.viewholder.MemberCategoryMoreViewHolder
import chat.viewholder.MemberCategoryUserViewHolder
import chat.viewholder.PlaceholderViewHolder
import com.weltalio.model.category.MemberCategory
import app.model.MemberCategorySectionType
import base.BaseViewHolder

class MemberCategoryAdapter(private val listener: MemberCategoryListener) : ListAdapter<MemberCategory, BaseViewHolder> (MemberCategoryDiffCallback()) {

    /**
     * One object supplied by the caller serves both holder kinds, so it must implement both
     * callback interfaces.
     */
    interface MemberCategoryListener : MemberCategoryUserViewHolder.OnUserClickListener,
        MemberCategoryMoreViewHolder.OnMoreClickListener

    private class MemberCategoryDiffCallback : DiffUtil.ItemCallback<MemberCategory>() {
        override fun areItemsTheSame(oldItem: MemberCategory, newItem: MemberCategory): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: MemberCategory, newItem: MemberCategory): Boolean {
            return false
        }

    }

    private fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // No click listener is set here; the holders built with the listener handle taps
        // themselves.
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Matching on ordinals ties view types to declaration order in
            // MemberCategorySectionType. Any section value other than USER or MORE falls to the
            // placeholder branch below.
            MemberCategorySectionType.USER.ordinal -> {
                val binding = MemberCategoryItemBinding.inflate(layoutInflater, parent, false)
                MemberCategoryUserViewHolder(binding, listener)
            }
            MemberCategorySectionType.MORE.ordinal -> {
                val binding = MemberCategoryType02Binding.inflate(layoutInflater, parent, false)
                MemberCategoryMoreViewHolder(binding, listener)
            }
            else -> {
                val binding = CommonUnknownBinding.inflate(layoutInflater, parent, false)
                PlaceholderViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).sectionType.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
