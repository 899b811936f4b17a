/*
 * Backs an editable, reorderable list of chat groups that is kept at
 * ChatListFragment.MAX_GROUP_COUNT rows by padding with blank ChatGroup entries. The caller hands
 * in the working list with setItems. Each change (a removal, a refresh request, a drag swap) edits
 * that list, and refresh then pushes it to the ListAdapter and redraws. setTouchHelper must be
 * called before holders are created, because each GroupEditHolder receives the helper when it is
 * built. isUpdating stays true until a second has passed since the latest refresh.
 */
package app.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.binding.ChatGroupEditBinding
import com.weltalio.model.ChatGroup
import kr.co.weltalio.amasia.main.chatlist.ChatListFragment
import app.log.GroupActionsHost
import chat.viewholder.GroupEditHolder
import java.util.Collections

/**
 * Identity relies on ChatGroup equality, while the content check looks only at groupName.
 */
class ChatGroupListAdapter : ListAdapter<ChatGroup, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatGroup>() {
    override fun areItemsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = oldItem.groupName == newItem.groupName
}), GroupEditHolder.GroupRemoveListener, GroupActionsHost.Listener {
// region FIELD
    private var items: MutableList<ChatGroup>? = null
    // Set by every refresh and cleared only by the delayed callback of the most recent one.
    private var updating = false
    // Each refresh takes a new token, so only the latest delayed callback may clear updating.
    private var refreshCount = 0
    private var touchHelper: ItemTouchHelper? = null
// endregion FIELD

// region - OVERRIDE

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        val holder = ChatGroupEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupEditHolder(holder, this, touchHelper)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        bindItem(holder as BaseViewHolder, position)
    }

    // The filter builds a new list, so after a removal items is no longer the list passed to
    // setItems or returned earlier by getItems. Example: with a cap of 5 and 2 named groups left,
    // 3 blank groups are appended. When items is null, nothing is removed or added, and the
    // refresh submits null.
    override fun onRemove(position: Int) {
        items?.removeAt(position)
        // 공백 고그룹 필터링
        items = items?.filter { !it.groupName.isNullOrEmpty() }?.toMutableList()
        // 채워넣기
        for (i in 0 until (ChatListFragment.MAX_GROUP_COUNT - (items?.size ?: 0))) {
            items?.add(ChatGroup())
        }
        refresh()
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onItemMove(
        from: Int,
        to: Int,
    ): Boolean {
        // Throws if setItems was never called. The swap edits items in place, and getItem sees it
        // only while items is the list last submitted.
        Collections.swap(items!!, from, to)
        notifyItemMoved(from, to)
        return true
    }
// endregion - OVERRIDE

// region - METHOD
    fun bindItem(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // getItem reads the list last submitted through refresh, not items directly.
        val item = getItem(position)
        holder.bind(item, position)
    }

    fun refresh() {
        updating = true
        val token = ++refreshCount
        submitList(items)
        // submitList ignores a list that is the same instance as the current one, so this full
        // redraw is what shows in-place edits such as swaps and removals.
        notifyDataSetChanged()
        // Example: refreshes at 0 ms and 500 ms take tokens 1 and 2. The callback at 1000 ms sees
        // 1 ≠ 2 and leaves updating true, and the one at 1500 ms clears it.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (token == refreshCount) {
                    updating = false
                }
            },
            1000,
        )
    }

    fun setTouchHelper(helper: ItemTouchHelper?) {
        this.touchHelper = helper
    }

    fun setItems(list: MutableList<ChatGroup>?) {
        this.items = list
    }

    fun getItems(): MutableList<ChatGroup>? {
        return items
    }

    fun isUpdating() = updating
// endregion - METHOD
}
