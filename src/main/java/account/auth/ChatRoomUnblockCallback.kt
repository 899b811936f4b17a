/*
 * Callback bound to one user id. It removes that id from the shared FollowingManager, then sets
 * the view model's follow flag to false.
 */
package account.auth

import app.follow.FollowingManager

internal class ChatRoomUnblockCallback(private val userId: Long, private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun unblockUser(z: Boolean) {
        FollowingManager.getInstance().removeById(userId)
        receiver.followChanged.value = false
    }

    override fun invoke(p1: Boolean) { unblockUser(p1) }
}
