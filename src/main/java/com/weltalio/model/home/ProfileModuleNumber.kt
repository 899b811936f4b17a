package com.weltalio.model.home

import app.model.SectionType

/** The numbered recommendation module: one top user above a row of the other users. */
class ProfileModuleNumber : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_NUMBER
    var top: User? = null
    var list: List<User> = emptyList()
}
