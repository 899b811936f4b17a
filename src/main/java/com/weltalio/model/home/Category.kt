package com.weltalio.model.home

import app.model.HomeOrientation
import app.model.SectionType

/** A home category section; its orientation says how its tiles are laid out. */
class Category : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.CATEGORY
    var orientation: HomeOrientation = HomeOrientation.VERTICAL
    var list: List<InnerCategory> = emptyList()
}
