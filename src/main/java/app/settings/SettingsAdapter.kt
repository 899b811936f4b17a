/*
 * A RecyclerView list adapter that shows settings items as header rows or preference rows. It
 * picks the holder from the item type and leaves binding to the holder. Clicks on preference rows
 * reach the delegate passed to the constructor.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import base.BaseViewHolder
import app.ui.binding.ItemSignupCompleteHeaderBinding
import app.ui.binding.PrefItemBinding

class SettingsAdapter(
    private val delegate: SettingsAdapter.PrefItemDelegate
) : ListAdapter<SettingsItem, BaseViewHolder>(object :
    DiffUtil.ItemCallback<SettingsItem>() {
    /**
     * With both callbacks returning false, DiffUtil matches no old item to a new one. Each
     * submitList therefore replaces and rebinds every row.
     */
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return false
    }
    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return false
    }
}) {
    // This adds nothing to PrefClickListener. Implementing it means supplying onPrefClicked.
    interface PrefItemDelegate : PrefViewHolder.PrefClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View type 0 means HeaderItem, and every other type gets a PrefViewHolder.
        val viewHolder =  if(viewType == 0) {
            HeaderViewHolder(ItemSignupCompleteHeaderBinding.inflate(inflater, parent, false))
        } else {
            PrefViewHolder(PrefItemBinding.inflate(inflater, parent, false), delegate)
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // These values must stay in step with the check in onCreateViewHolder.
        return if(getItem(position) is HeaderItem) 0 else 1
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }
}
