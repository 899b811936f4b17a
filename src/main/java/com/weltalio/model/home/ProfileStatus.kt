package com.weltalio.model.home

import app.model.SectionType

/** A home section showing its users with their status messages. */
class ProfileStatus : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_STATUS
    var list: List<User> = emptyList()
}
