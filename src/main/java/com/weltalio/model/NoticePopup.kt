package com.weltalio.model

/** One notice or banner card of the home: its image, text and the link it opens. */
class NoticePopup {
    var id: Int = 0
    var imageUrl: String = ""
    var description: String = ""
    var goToUrl: String = ""
}
