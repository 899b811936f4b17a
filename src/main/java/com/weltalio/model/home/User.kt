/*
 * Serializable user entry carrying profile, text, badge and voice details; strings start empty,
 * seq at 0 and every flag false.
 */
package com.weltalio.model.home

import base.PlaceholderItem
import java.io.Serializable

open class User : PlaceholderItem(), Serializable {
    var seq: Long = 0
    var id: String = ""
    var profileImageUrl: String = ""
    var nickAndAge: String = ""
    var etcTextInfo: String = ""
    var etcTextInfo02: String = ""
    var statusTextInfo: String = ""
    var badgeImageUrl: String = ""
    var greetingVoice: String = ""
    var hasChannel: Boolean = false
    var hasVoice: Boolean = false
    var isPublisher: Boolean = false
}
