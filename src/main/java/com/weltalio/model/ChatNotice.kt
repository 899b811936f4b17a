package com.weltalio.model

/** The notice shown at the top of a chat room, per language, from the start-up settings. */
class ChatNotice {
    var title: String = ""
    var message: String = ""
    var iconImageUrl: String = ""
}
