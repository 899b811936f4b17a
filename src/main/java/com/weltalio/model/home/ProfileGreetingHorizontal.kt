package com.weltalio.model.home

import app.model.SectionType

/** A home section showing users' greetings in a sideways row. */
class ProfileGreetingHorizontal : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_GREETING
    var list: List<User> = emptyList()
}
