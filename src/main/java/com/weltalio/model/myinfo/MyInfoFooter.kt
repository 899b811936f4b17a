/*
 * My-info item with no fields that only reports ItemViewType.Footer as its section type.
 */
package com.weltalio.model.myinfo

import app.model.ItemViewType

class MyInfoFooter : MyInfo() {
    override val sectionType: ItemViewType
        get() = ItemViewType.Footer
}
