/*
 * Fetches the chat room list for an optional group and order from ChatRepository. It first turns
 * the order into a numeric sort code, then converts the repository outcome into this use case's
 * Result.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import kr.co.weltalio.amasia.model.ChatListModel
import kr.co.weltalio.amasia.model.ChatListOrder

class GetChatRoomList(
    private val chatRepository: ChatRepository
) : BaseUseCase<GetChatRoomList.Request, Result<Exception, List<ChatListModel>>>() {

    override suspend fun execute(params: Request): Result<Exception, List<ChatListModel>> =
        fetchChatList(params)

    // Request 데이터 클래스
    data class Request(
        val groupId: String?,
        val order: ChatListOrder?
    )

    // ChatListOrder를 sort 값으로 변환
    private fun ChatListOrder?.toSortValue(): Int? {
        // Each order maps to a fixed sort code; for example, OLD_CHAT gives 3. A null order falls
        // into else, so the repository receives a null sort value.
        return when (this) {
            ChatListOrder.LATEST_CHAT -> 1
            ChatListOrder.LATEST_CONNECT -> 2
            ChatListOrder.OLD_CHAT -> 3
            else -> null
        }
    }

    private suspend fun fetchChatList(req: Request): Result<Exception, List<ChatListModel>> {
        return chatRepository.getChatRooms(req.groupId, req.order.toSortValue())
            .fold(
                { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
                { data -> Result.Success(data) }
            )
    }
}
