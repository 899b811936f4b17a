/*
 * Binds one editable chat group row. A named group shows an edit field holding its name, and an
 * unnamed one shows a new-group layout that becomes an empty field when tapped. The holder listens
 * to its own attach state: on attach it adds a TextWatcher that writes typed text into the
 * adapter's item at the stored position, and on detach it removes that watcher. The minus icon
 * reports the bound position to the delegate, and pressing the drag handle starts a drag through
 * the optional ItemTouchHelper.
 */
package chat.viewholder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.ChatGroupListAdapter
import app.ui.binding.ChatGroupEditBinding
import base.BaseViewHolder
import com.weltalio.model.ChatGroup
import app.util.ViewUtils

class GroupEditHolder(
        private val binding: ChatGroupEditBinding,
        private val delegate: GroupRemoveListener,
        private val touchHelper: ItemTouchHelper?
) : BaseViewHolder(binding.root), View.OnAttachStateChangeListener {

    /**
     * This is set by bindGroup; while it is null, typed text is not written back to the adapter.
     */
    private var position: Int? = null

    /**
     * A new watcher is made on each attach and kept here, so that detach removes the same
     * instance.
     */
    private var textWatcher: TextWatcher? = null

    interface GroupRemoveListener {
        fun onRemove(position: Int)
    }

    init {
        // The holder registers for attach and detach so that the text watcher exists only while
        // the row is attached.
        itemView.addOnAttachStateChangeListener(this)
    }

    override fun bind(item: Any, position: Int) {
        bindGroup(item as ChatGroup, position)
    }

    override fun onRecycled() {

    }

    override fun onDetached() {

    }

    override fun onReleased() {

    }

    fun bindGroup(data: ChatGroup, position: Int) {
        this.position = position

        binding.apply {
            // A null or empty name picks the new-group layout, and the edit field keeps whatever
            // text it already had.
            if (!data.groupName.isNullOrEmpty()) {
                editLayout.visibility = View.VISIBLE
                newLayout.visibility = View.GONE
                inputEditText.setText(data.groupName)
            } else {
                editLayout.visibility = View.GONE
                newLayout.visibility = View.VISIBLE
            }
            ViewUtils.setOnClick(newLayout, ClearNameClickListener(binding))
            // The position is captured at bind time, so the remove callback reports that index
            // until the row is bound again.
            ViewUtils.setOnClick(minusImageView) {
                delegate.onRemove(position)
            }
            dragImageView.setOnTouchListener { view, motionEvent ->
                val action = motionEvent.actionMasked
                // Only the first touch, ACTION_DOWN, starts a drag, and returning false lets the
                // event carry on to the view.
                if (action == MotionEvent.ACTION_DOWN) touchHelper?.startDrag(this@GroupEditHolder)
                return@setOnTouchListener false
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onViewAttachedToWindow(view: View) {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Keeps the adapter's group name in sync with the typed text
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                (delegate as? ChatGroupListAdapter)?.takeIf { !it.isUpdating() }?.let {
                    position?.let { position ->
                        (delegate as? ChatGroupListAdapter)?.getItems()?.get(position)?.groupName = text.toString()
                    }

                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }.apply { binding.inputEditText.addTextChangedListener(this) }
    }

    override fun onViewDetachedFromWindow(p0: View) {
        binding.inputEditText.removeTextChangedListener(textWatcher)
    }


    /**
     * This function-typed class is the click handler for the new-group layout. It switches to the
     * edit layout, clears and focuses the field, and asks the input method to show the soft
     * keyboard.
     */
    class ClearNameClickListener(private val binding: ChatGroupEditBinding) : (View) -> Unit {
        override fun invoke(view: View) {
            binding.apply {
                editLayout.visibility = View.VISIBLE
                newLayout.visibility = View.GONE
                inputEditText.setText("")
                inputEditText.requestFocus()
                (inputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(inputEditText, 0)
            }
        }

    }

}
