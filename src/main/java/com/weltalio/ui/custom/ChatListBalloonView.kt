/*
 * Shows a dismissible balloon popup by adding this view to a given parent, either just below an
 * anchor view or at a fixed distance from the parent's top. Its content comes from the binding,
 * and the popup's position is set through the top margin of the inner popup layout before the view
 * is added. A tap on the balloon's own area removes it from that parent. The close icon only
 * reports to the registered listener.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ChatBalloonBinding
import util.DimenUtil
import app.util.ViewUtils

class ChatListBalloonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CloseListener {
        fun onClose()
    }

    /**
     * Inflating with attachToRoot true makes the first access add the layout as this view's child.
     */
    val binding: ChatBalloonBinding by lazy {
        ChatBalloonBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun attachToAnchor(
        parentView: ViewGroup, params : ViewGroup.LayoutParams,
        anchor: View, parseFull: Boolean
    ) {
        // Uses the anchor's bottom edge in screen coordinates plus 1 dp, so an anchor ending at
        // 300 px on a 2x-density screen gives a top margin of 302 px. The margin is set before
        // addView so that the first layout already uses it.
        if(parseFull) {
            val r = Rect()
            anchor.getGlobalVisibleRect(r)

            (binding.popupLayout.layoutParams as LayoutParams).topMargin =
                r.bottom + DimenUtil.dpToPx(context, 1)

            // Clicks that no child consumes land here and detach the balloon from parentView.
            setOnClickListener { dismissBalloon(parentView, this, it) }
            parentView.addView(this, params)
        } else {
            // fixed offset from the top of the parent
            (binding.popupLayout.layoutParams as LayoutParams).topMargin = DimenUtil.dpToPx(context, 61)

            this.setOnClickListener { dismissBalloonBelow(parentView, this, it) }
            parentView.addView(this, params)
        }
    }

    /**
     * Only notifies the listener and leaves the balloon attached, and a null listener makes the
     * tap do nothing.
     */
    fun setOnClickClose(listener: CloseListener?) {
        ViewUtils.setOnClickListener(binding.closeImageView) {
            listener?.onClose()
        }
    }

    /**
     * The clicked view argument is ignored, so only the balloon and its parent matter.
     */
    private fun dismissBalloon(anchorView: ViewGroup,
                               balloonView: ChatListBalloonView,
                               none: View?) {
        anchorView.removeView(balloonView)
    }

    private fun dismissBalloonBelow(anchorView: ViewGroup,
                               balloonView: ChatListBalloonView,
                               none: View?) {
        anchorView.removeView(balloonView)
    }

}
