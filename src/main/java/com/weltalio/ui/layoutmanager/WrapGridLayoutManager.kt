package com.weltalio.ui.layoutmanager

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager that survives RecyclerView's "Inconsistency detected" IndexOutOfBounds when
 * a list is swapped under a pending layout (the home's nested lists are resubmitted often): the
 * layout pass is skipped and the next one draws the new data.
 */
class WrapGridLayoutManager : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        super(context, spanCount, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("WrapGridLayoutManager", "layout skipped", e)
        }
    }
}
