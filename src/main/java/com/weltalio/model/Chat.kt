package com.weltalio.model

import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel

/**
 * One row of the chat room's list: a message with the other user, and the gift it carries.
 */
class Chat {
    var receiver: UserModel? = null
    var message: MessageModel? = null
    var gift: Gift? = null

    /** Sent by the same side in the same minute as the row before, so it is drawn without the profile. */
    var isSame: Boolean = false
    var translatedText: String? = null
}
