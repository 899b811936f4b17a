/*
 * Supplies the initializer for the lazy binding of DefaultButton: each call inflates the default
 * button layout and attaches it under that button.
 */
package com.weltalio.ui.common

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.IncludeButtonDefaultBinding

internal class ButtonBindingInflater(
    private val context: Context,
    private val button: DefaultButton
) : () -> IncludeButtonDefaultBinding {
    override fun invoke(): IncludeButtonDefaultBinding {
        val layoutInflater = LayoutInflater.from(context)
        return IncludeButtonDefaultBinding.inflate(layoutInflater, button, true)
    }
}
