package com.weltalio.model.home

import app.model.SectionType
import com.weltalio.model.NoticePopup

/** The home's notice pager; each notice is kept as a NoticePopup. */
class Notice : RenewHome() {
    override val sectionType: SectionType
        get() = SectionType.NOTICE
    var noticeList: List<NoticePopup> = emptyList()
}
