/*
 * Supplies the initializer for the lazy binding of LovetingWhiteHeader: each call inflates the
 * header layout and attaches it as children of that header.
 */
package com.weltalio.ui.common

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.IncludeLovetingWhiteHeaderBinding

internal class HeaderBindingInflater(
    private val context: Context,
    private val header: LovetingWhiteHeader
) : () -> IncludeLovetingWhiteHeaderBinding {
    override fun invoke(): IncludeLovetingWhiteHeaderBinding {
        val layoutInflater = LayoutInflater.from(context)
        return IncludeLovetingWhiteHeaderBinding.inflate(layoutInflater, header, true)
    }
}
