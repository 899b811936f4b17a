package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a sideways row of short cards. */
class ProfileCircleHorizontal : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_CIRCLE_HORIZONTAL
    var list: List<User> = emptyList()
}
