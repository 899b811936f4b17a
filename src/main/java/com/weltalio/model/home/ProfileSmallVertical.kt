package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a grid of small cells. */
class ProfileSmallVertical : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_SMALL_VERTICAL
    var list: List<User> = emptyList()
}
