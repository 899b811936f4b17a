/*
 * Builds the my-info screen from a list of MyInfo sections, where each section's sectionType
 * chooses the layout: profile, male or female bottom block, footer or menu, with a placeholder for
 * anything else. Every section holder gets the same listener, whose interface joins all five
 * holders' listener interfaces. The diff callback never matches two items, so each new list
 * replaces all rows instead of updating them in place.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.model.ItemViewType
import com.weltalio.model.myinfo.MyInfo
import app.ui.binding.CommonUnknownBinding
import app.ui.binding.ItemMyinfoFooterBinding
import app.ui.binding.MyInfoBottomFemaleItemBinding
import app.ui.binding.MyInfoBottomMaleBinding
import app.ui.binding.MyInfoMenuBinding
import app.ui.binding.MyInfoProfileBinding
import base.BaseViewHolder
import app.myinfo.viewholder.BottomFemaleViewHolder
import app.myinfo.viewholder.BottomMaleViewHolder
import app.myinfo.viewholder.FooterViewHolder
import app.myinfo.viewholder.MenuViewHolder
import app.myinfo.viewholder.ProfileViewHolder
import chat.viewholder.PlaceholderViewHolder

class MyInfoAdapter(
    private val listener: MyInfoListener
) : ListAdapter<MyInfo, BaseViewHolder>(object : DiffUtil.ItemCallback<MyInfo>() {
    /**
     * Returning false here means DiffUtil pairs no old item with a new one; submitting a list of
     * three sections after one of four removes four rows and inserts three.
     */
    override fun areItemsTheSame(oldItem: MyInfo, newItem: MyInfo): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: MyInfo, newItem: MyInfo): Boolean {
        return false
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ItemViewType.Profile.ordinal -> ProfileViewHolder(
                MyInfoProfileBinding.inflate(inflater, parent, false), listener
            )
            ItemViewType.BottomMale.ordinal -> BottomMaleViewHolder(
                MyInfoBottomMaleBinding.inflate(inflater, parent, false), listener
            )
            ItemViewType.BottomFemale.ordinal -> BottomFemaleViewHolder(
                MyInfoBottomFemaleItemBinding.inflate(inflater, parent, false), listener
            )
            ItemViewType.Footer.ordinal -> FooterViewHolder(
                ItemMyinfoFooterBinding.inflate(inflater, parent, false), listener
            )
            ItemViewType.Menu.ordinal -> MenuViewHolder(
                MyInfoMenuBinding.inflate(inflater, parent, false), listener
            )
            else -> PlaceholderViewHolder(
                CommonUnknownBinding.inflate(inflater, parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal of sectionType is the view-type key and must line up with the ItemViewType
        // ordinals checked in onCreateViewHolder.
        return currentList[position].sectionType.ordinal
    }


    // One object implementing this can be passed to the adapter and handed unchanged to every
    // section holder.
    interface MyInfoListener : ProfileViewHolder.ProfileListener, BottomFemaleViewHolder.BottomFemaleListener,
        BottomMaleViewHolder.BottomMaleListener, FooterViewHolder.FooterListener, MenuViewHolder.MenuListener
}
