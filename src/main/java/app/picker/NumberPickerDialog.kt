/*
 * Shows a dialog that lists the numbers 19 to 80 and passes the tapped one to the caller's
 * listener before closing. onCreate inflates the binding, wraps the listener so that a pick also
 * dismisses, fills the adapter and scrolls.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PickerAgeBinding

class NumberPickerDialog(
    context: Context,
    val listener: OnValueSelectedListener
) : Dialog(context) {
    /**
     * The layout is inflated on first access, which happens in onCreate.
     */
    private val binding by lazy {
        PickerAgeBinding.inflate(layoutInflater)
    }
    private var adapter: NumberAdapter? = null

    /**
     * The range is inclusive, so (19, 80) gives 62 strings, "19" to "80".
     */
    private fun createNumberList(from: Int, to: Int): List<String> {
        return (from..to).map { it.toString() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The caller is notified before dismiss runs.
        adapter = NumberAdapter(object : OnValueSelectedListener {
            override fun onValueSelected(index: Int, value: String) {
                listener.onValueSelected(index, value)
                dismiss()
            }
        })

        binding.pickerRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NumberPickerDialog.adapter
            this@NumberPickerDialog.adapter?.submitList(createNumberList(19, 80))
            // Position 15 holds "34" (19 + 15).
            scrollToPosition(15)
        }
    }

    /**
     * index is the list position, so index 0 is "19".
     */
    interface OnValueSelectedListener {
        fun onValueSelected(index: Int, value: String)
    }
}
