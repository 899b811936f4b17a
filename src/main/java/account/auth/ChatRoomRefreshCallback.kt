/*
 * Callback that ignores the use case result and reloads the room info through the view model.
 */
package account.auth

import app.usecase.BaseUseCase

internal class ChatRoomRefreshCallback(private val receiver: ChatRoomViewModel) : Function1<BaseUseCase.None, Unit> {
    fun onRefreshed(result: BaseUseCase.None) { receiver.loadRoomInfo() }
    override fun invoke(p1: BaseUseCase.None) { onRefreshed(p1) }
}
