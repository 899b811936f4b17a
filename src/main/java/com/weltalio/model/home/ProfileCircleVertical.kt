package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a column of circle cards. */
class ProfileCircleVertical : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_CIRCLE_VERTICAL
    var list: List<User> = emptyList()
}
