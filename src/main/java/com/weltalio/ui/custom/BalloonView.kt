/*
 * Popup view that places its inner popup layout just under an anchor view and adds itself to a
 * given parent. A tap anywhere on it removes it from that parent. A close icon reports to an
 * optional listener.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ViewBalloonBinding
import util.DimenUtil
import util.onClick

class BalloonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    val binding: ViewBalloonBinding by lazy(BalloonBindingInflater(context, this))

    /**
     * The balloon must have no parent when this is called, since addView rejects a child that has
     * one. Removal on tap allows it to be shown again.
     */
    fun showBelow(parentView: ViewGroup, layoutParams: ViewGroup.LayoutParams, view: View) {
        view.run {
            val globalVisibleRect = Rect()
            // The margin is the anchor's bottom edge in window coordinates plus one dp. For
            // example, a bottom at 400 px gives 400 px plus one dp in pixels, so the popup lines
            // up when parentView starts at the window's top.
            getGlobalVisibleRect(globalVisibleRect)
            (binding.popupLayout.layoutParams as LayoutParams).topMargin =
                globalVisibleRect.bottom + DimenUtil.dpToPx(this@BalloonView.context, 1)
        }

        setOnClickListener {
            removeFromParent(parentView, this, it)
        }
        parentView.addView(this, layoutParams)
    }

    private fun removeFromParent(parentView: ViewGroup, balloonView: BalloonView, view: View) {
        parentView.removeView(balloonView)
    }

    interface CloseListener {
        fun onClose()
    }

    fun setOnClickClose(listener: CloseListener?) {
        val closeImageView = binding.closeImageView
        closeImageView.onClick(
           CloseClickWrapper(listener)
        )
    }
}
