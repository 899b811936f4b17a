package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a sideways row of small cells. */
class ProfileSmallHorizontal : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_SMALL_HORIZONTAL
    var list: List<User> = emptyList()
}
