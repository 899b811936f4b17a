/*
 * Shows a picture chosen by URI, with a badge whose visibility comes from a layout attribute. The
 * delete button is visible only while a photo is set. showPhoto reveals it and clearPhoto hides it
 * again, starting from the hidden state set in init.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PhotoApprovalPendingBinding
import kr.co.weltalio.amasia.util.AMBitmapUtil
import res.Styleable

class PhotoApprovalPendingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: PhotoApprovalPendingBinding by lazy {
        PhotoApprovalPendingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        context.obtainStyledAttributes(attrs, Styleable.PhotoApprovalPendingView).apply {
            // If the attribute is missing, the default of false hides the badge. GONE also removes
            // it from the layout.
            val showBadge = getBoolean(0, false)
            binding.badgeText.visibility = if (showBadge) View.VISIBLE else View.GONE
        }
        binding.root.visibility = View.VISIBLE
        binding.deleteBtn.visibility = View.GONE
    }

    fun showPhoto(uri: Uri) {
        // The bitmap is loaded from the URI through AMBitmapUtil within this call.
        val bitmap = AMBitmapUtil.resizeBitmap600(context, uri)
        binding.imageView.setImageBitmap(bitmap)

        binding.deleteBtn.visibility = View.VISIBLE
    }

    fun clearPhoto() {
        // Passing a null bitmap removes the current image.
        binding.imageView.setImageBitmap(null)
        binding.deleteBtn.visibility = View.GONE
    }
}
