package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a sideways row of medium cells. */
class ProfileMediumHorizontal : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_MEDIUM_HORIZONTAL
    var list: List<User> = emptyList()
}
