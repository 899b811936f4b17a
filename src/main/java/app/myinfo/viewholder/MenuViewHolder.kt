/*
 * Renders one menu row with an optional title and icon taken from its menu type. Taps report that
 * type and its target URL to the adapter's listener.
 */
package app.myinfo.viewholder

import android.view.View
import app.adapter.MyInfoAdapter
import app.model.ItemViewType
import app.ui.binding.MyInfoMenuBinding
import com.weltalio.model.myinfo.MyInfoMenu
import base.BaseViewHolder

class MenuViewHolder(
    private val binding: MyInfoMenuBinding,
    private val delegate: MyInfoAdapter.MyInfoListener
) : BaseViewHolder(binding.root) {

    /**
     * The click lambda reads this at tap time, so it always reflects the last bound row.
     */
    private lateinit var data: MyInfoMenu

    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
        TODO("Not yet implemented")
    }

    override fun onViewRecycled() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any, position: Int) {
        bindMenu(item as MyInfoMenu, position)
    }

    private val onMenuClick: (View) -> Unit = {
        delegate.onMenuItemClicked(data.menuType, data.goToUrl)
    }

    fun bindMenu(data: MyInfoMenu, position: Int) {
        this.data = data
        // -1 marks a missing resource. The else branches clear the view so a recycled row does not
        // keep the previous row's title or icon.
        if (data.menuType.titleResId != -1) {
            binding.menuTextView.setText(data.menuType.titleResId)
        } else {
            binding.menuTextView.text = null
        }

        if (data.menuType.iconResId != -1) {
            binding.iconImageView.setImageResource(data.menuType.iconResId)
        } else {
            binding.iconImageView.setImageDrawable(null)
        }

        binding.root.setOnClickListener(onMenuClick)
    }

    interface MenuListener {
        fun onMenuItemClicked(menuType: ItemViewType.MenuType, goToUrl: String)

    }
}
