package com.weltalio.model.home

import app.model.SectionType
import com.weltalio.model.response.ProfileBoostingItem

/** The home's boosted-profile section: one boosted user and the button that offers boosting. */
class ProfileBoosting : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.PROFILE_BOOSTING
    var boosting: ProfileBoostingItem? = null
    var button_txt: String = ""
}
