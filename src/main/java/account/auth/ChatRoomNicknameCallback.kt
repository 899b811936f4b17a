/*
 * Callback that ignores the given block model. It posts the view model's stored receiver nickname
 * to the nickname observable.
 */
package account.auth

import kr.co.weltalio.amasia.model.BlockModel

internal class ChatRoomNicknameCallback(private val receiver: ChatRoomViewModel) : Function1<BlockModel, Unit> {
    fun showReceiverNickname(model: BlockModel) { receiver.nicknameLiveData.postValue(receiver.receiverNickname) }
    override fun invoke(p1: BlockModel) { showReceiverNickname(p1) }
}
