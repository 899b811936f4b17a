/*
 * Lists SectionMultiMessageTab items as tabs, each drawn by a SectionTabViewHolder and reporting
 * clicks with its item and position to the TabClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.weltalio.model.SectionMultiMessageTab
import app.ui.binding.MultiMessageTabBinding
import base.BaseViewHolder
import chat.viewholder.SectionTabViewHolder

class SectionTabAdapter(
    private val listener: TabClickListener
) : ListAdapter<SectionMultiMessageTab, BaseViewHolder>(TabDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = MultiMessageTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        // The item and position are captured when the row is bound, so the listener gets the
        // values from that holder's last bind.
        holder.itemView.setOnClickListener {
            listener.onTabClick(item, position)
        }
    }

    interface TabClickListener {
        fun onTabClick(tab: SectionMultiMessageTab, position: Int)
    }

    private class TabDiffCallback : DiffUtil.ItemCallback<SectionMultiMessageTab>() {
        override fun areItemsTheSame(
            oldItem: SectionMultiMessageTab,
            newItem: SectionMultiMessageTab
        ): Boolean {
            // Tabs are matched by makeTime alone, so two tabs with equal makeTime are treated as
            // the same item.
            return oldItem.makeTime == newItem.makeTime
        }

        override fun areContentsTheSame(
            oldItem: SectionMultiMessageTab,
            newItem: SectionMultiMessageTab
        ): Boolean {
            // Always false, so every matched tab is rebound whenever a new list is submitted.
            return false
        }
    }
}
