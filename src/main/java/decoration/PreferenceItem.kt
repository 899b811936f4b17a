/*
 * getItemOffsets reserves the gap and onDraw fills the same rectangle, so both must agree on which
 * rows qualify.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of height px under every row but the last, painted in color. */
class PreferenceItem(private val height: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 items, positions 0 and 1 get the offset and 2 does not; a child being removed
        // (NO_POSITION) or an empty list gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Drawn beneath the row, from its bottom to bottom plus height, across its full width.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(),
                (child.bottom + height).toFloat(), paint)
        }
    }
}
