/*
 * Text message item whose message may stay null, while error starts empty.
 */
package com.weltalio.model.managemessage

import base.PlaceholderItem

class ZenbeLioTextMessage : PlaceholderItem() {
    var message: String? = null
    var error: String = ""
}
