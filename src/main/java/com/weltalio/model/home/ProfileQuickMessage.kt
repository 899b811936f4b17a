package com.weltalio.model.home

import app.model.SectionType
import com.weltalio.model.response.More

/** The home's quick-message section: a column of users, and the server's "more" offer if any. */
class ProfileQuickMessage : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_QUICK_MESSAGE
    var more: More? = null
    var list: List<User> = emptyList()
}
