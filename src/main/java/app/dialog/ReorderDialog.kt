/*
 * A dialog for reordering ChatGroup items by drag, backed by ChatGroupListAdapter and an
 * ItemTouchHelper built from GroupActionsHost. Taps outside the dialog do not close it. Cancel
 * dismisses with no callback, and save passes adapter.getItems() to OnSaveListener before
 * dismissing. The list given to the constructor is handed to the adapter once, in onCreate.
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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatGroupListAdapter
import app.log.GroupActionsHost
import app.ui.binding.ChatGroupEditDialogBinding
import com.weltalio.model.ChatGroup
import util.DimenUtil
import app.util.ViewUtils

class ReorderDialog(
    context: Context,
    private val items: MutableList<ChatGroup>?,
    private val clickListener: OnSaveListener
) : Dialog(context) {

    interface OnSaveListener {
        fun onSave(items: List<ChatGroup>?)
    }

    private lateinit var touchHelper: ItemTouchHelper

    private val binding: ChatGroupEditDialogBinding by lazy { ChatGroupEditDialogBinding.inflate(layoutInflater) }

    private val adapter: ChatGroupListAdapter by lazy { ChatGroupListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        ViewUtils.setOnClick(binding.cancelTextView) { dismiss() }
        ViewUtils.setOnClick(binding.saveTextView) {
            clickListener.onSave(adapter.getItems())
            dismiss()
        }

        touchHelper = ItemTouchHelper(GroupActionsHost(adapter))
        touchHelper.attachToRecyclerView(binding.recyclerView)
        adapter.setTouchHelper(touchHelper)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                DimenUtil.dpToPx(
                    context,
                    10
                )
            )
        )
        binding.recyclerView.itemAnimator = null

        adapter.submitList(items)
        // Save reads the items back from the adapter, so what reaches OnSaveListener is the order
        // the adapter holds after dragging.
        adapter.setItems(items)

    }

    /**
     * Puts spacing pixels above every item except the first, so three items get two gaps. At 10 dp
     * and a density of 2, each gap is 20 px.
     */
    class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed,
            // which also fails this check, so such a view gets no top offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing
            }
        }
    }
}
