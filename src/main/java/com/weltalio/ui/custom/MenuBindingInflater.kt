/*
 * Supplies the initializer for the lazy binding of ChatExtraBottomMenuView: each call inflates the
 * menu layout and attaches it as children of that menu.
 */
package com.weltalio.ui.custom

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.IncludeChatExtraBottomMenuBinding

internal class MenuBindingInflater(
    private val context: Context,
    private val menu: ChatExtraBottomMenuView
) : () -> IncludeChatExtraBottomMenuBinding {
    override fun invoke(): IncludeChatExtraBottomMenuBinding {
        val layoutInflater = LayoutInflater.from(context)
        return IncludeChatExtraBottomMenuBinding.inflate(layoutInflater, menu, true)
    }

}
