/*
 * Forwards a click to the close listener, and does nothing when that listener is null.
 */
package com.weltalio.ui.custom

import android.view.View

internal class CloseClickWrapper(private val listener: BalloonView.CloseListener?): (View) -> Unit {
    override fun invoke(view: View) {
        listener?.onClose()
    }
}
