/*
 * Holds one favorite message's text and whether its row is checked.
 */
package ui.favoritemessage

import base.PlaceholderItem

class MessageItem : PlaceholderItem() {
    var isSelected: Boolean = false
    var message: String = ""
}
