package com.weltalio.model.home

import app.model.SectionType
import com.weltalio.model.NoticePopup

/** The home's banner pager; each banner is kept as a NoticePopup. */
class Banner : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.BANNER
    var list: List<NoticePopup> = emptyList()
}
