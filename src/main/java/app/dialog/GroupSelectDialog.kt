/*
 * Lets the user pick one chat group from a two-column grid and reports the pick through
 * GroupSelectListener. The dialog itself is the adapter's pick listener: a tap on a tile reaches
 * onGroupPicked here, which forwards only the group, dropping the position, and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GroupPickAdapter
import app.ui.binding.DialogSetGroupBinding
import util.DimenUtil
import com.weltalio.model.ChatGroup

class GroupSelectDialog(
    context: Context,
    private val items: List<ChatGroup>?,
    private val groupId: String?,
    private val clickListener: GroupSelectListener,
) : Dialog(context), GroupPickAdapter.GroupPickListener {

    interface GroupSelectListener {
        fun onGroupPicked(group: ChatGroup)
    }

    private val binding by lazy { DialogSetGroupBinding.inflate(layoutInflater) }

    private val adapter: GroupPickAdapter by lazy {
        // Builds the adapter with the current group id, or an empty string when none is given.
        GroupPickAdapter(this, groupId ?: "")
    }

    override fun onGroupPicked(data: ChatGroup, position: Int) {
        clickListener.onGroupPicked(data)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede setContentView, because feature requests are refused once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager  = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(DimenUtil.dpToPx(context, 10)))
        binding.recyclerView.itemAnimator = null

        adapter.submitList(items)
    }



    /**
     * Same two-column spacing as the menu dialog: with spacing 20 px, position 0 gets right 10,
     * position 1 gets left 10, and position 3 gets top 20 and left 10.
     */
    class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val position = parent.getChildAdapterPosition(view)

            if (position > 1) // not in the first row (positions 0 and 1)
                outRect.top = spacing

            if (position % 2 == 0) { // left
                outRect.right = spacing / 2
            } else { // right
                outRect.left = spacing / 2
            }
        }
    }
}
