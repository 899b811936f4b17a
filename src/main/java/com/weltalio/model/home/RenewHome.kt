/*
 * Base home item whose sectionType is SectionType.NONE unless a subclass overrides it; title,
 * category codes and more-text start empty.
 */
package com.weltalio.model.home

import app.model.SectionType
import base.PlaceholderItem

open class RenewHome : PlaceholderItem() {

    open val sectionType: SectionType
        get() = SectionType.NONE

    var title: String = ""

    var categoryCode: String = ""

    var categorySubCode: String = ""

    var moreText: String = ""
}
