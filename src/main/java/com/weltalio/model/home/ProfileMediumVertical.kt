package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users in a two-column grid. */
class ProfileMediumVertical : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_MEDIUM_VERTICAL
    var list: List<User> = emptyList()
}
