/*
 * Clips the image to a rounded rectangle that covers the whole view. The corner radius is read
 * once from the view's attributes, in pixels, and defaults to 8.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import res.Styleable

class CornerRadiusImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    private var radius = 0;

    init {
        context.obtainStyledAttributes(attrs, Styleable.CornerRadiusImageView).apply {
            // Index 0 is the first attribute of the styleable array.
            radius = getDimensionPixelSize(0, 8)
        }.recycle()
    }
    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so it follows the current width and height. A radius
        // of 0 gives square corners.
        val clipPath: Path = Path()
        val rect: RectF = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        clipPath.addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
