/*
 * Callback bound to one font size. It saves that size through ChatPrefs.setSortOrder, then
 * publishes the same value, so storage and display agree.
 */
package account.auth

import app.model.FontSize
import app.pref.ChatPrefs

internal class ChatRoomSelectCallback(private val fontSize: FontSize, private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun markSelected(z: Boolean) {
        ChatPrefs.setSortOrder(fontSize)
        receiver.fontSizeChanged.value = fontSize
    }

    override fun invoke(p1: Boolean) { markSelected(p1) }
}
