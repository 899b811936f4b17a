/*
 * My-info menu row that reports ItemViewType.Menu, with menuType None and an empty URL and title
 * by default.
 */
package com.weltalio.model.myinfo

import app.model.ItemViewType

class MyInfoMenu : MyInfo() {
    override val sectionType: ItemViewType
        get() = ItemViewType.Menu
    var menuType: ItemViewType.MenuType = ItemViewType.MenuType.None
    var goToUrl: String = ""
    var menuTitle: String = ""
}
