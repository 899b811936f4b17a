package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a sideways row of large cells. */
class ProfileLargeHorizontal : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_LARGE_HORIZONTAL
    var list: List<User> = emptyList()
}
