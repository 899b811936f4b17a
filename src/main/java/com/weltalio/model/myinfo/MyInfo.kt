/*
 * Base my-info item whose sectionType is ItemViewType.None unless a subclass overrides it.
 */
package com.weltalio.model.myinfo

import app.model.ItemViewType
import base.PlaceholderItem

open class MyInfo : PlaceholderItem() {
    open val sectionType: ItemViewType
        get() = ItemViewType.None
}
