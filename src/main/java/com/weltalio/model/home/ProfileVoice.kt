package com.weltalio.model.home

import app.model.SectionType

/** A home section of users with voice greetings, played in place. */
class ProfileVoice : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_VOICE
    var list: List<User> = emptyList()
}
