/*
 * Supplies the initializer for the lazy binding of BalloonView: each call inflates the balloon
 * layout and attaches it under that view.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.ViewBalloonBinding

internal class BalloonBindingInflater(
    private val context: Context,
    private val view: BalloonView
) : () -> ViewBalloonBinding {
    override fun invoke(): ViewBalloonBinding {
        val layoutInflated = LayoutInflater.from(context)
        return ViewBalloonBinding.inflate(layoutInflated, view, true)
    }
}
