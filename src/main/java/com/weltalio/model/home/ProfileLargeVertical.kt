package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a single column of large cells. */
class ProfileLargeVertical : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_LARGE_VERTICAL
    var list: List<User> = emptyList()
}
