/*
 * Fetches recipients for a multi-message send by category and optional group, and reshapes the
 * repository reply into a Response. Each returned user becomes a new SectionMultiMessageUser,
 * while the reply's info block supplies the send limits and price. Unmapped failures become
 * ResponseError.Idle.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import com.weltalio.model.SectionMultiMessageUser

class MultiMessageTargetListUseCase(
    private val chatRepository: ChatRepository,
) : BaseUseCase<MultiMessageTargetListUseCase.Request, Result<Exception, MultiMessageTargetListUseCase.Response>>() {

    data class Request(
        val categoryType: String,
        val groupId: String?,
    )

    /**
     * Filled by position in execute: limitCountPerOne from onetimeMaxUserCount, remainCountPerSend
     * from sendAbleCount, and price from sendPin.
     */
    data class Response(
        val userList: List<SectionMultiMessageUser>,
        val limitCountPerOne: Int,
        val remainCountPerSend: Int,
        val price: Int
    )

    override suspend fun execute(request: Request) =
        chatRepository.getMultiMessageUsers(request.categoryType, request.groupId).fold(
            switchSuccess = { listResponse ->
                Result.Success(
                    Response(
                        listResponse.userList.map {
                            SectionMultiMessageUser().apply {
                                // Every mapped user starts unselected, so selection always begins
                                // empty on each fetch.
                                isSelected = false
                                id = it.userId
                                nickName = it.nickname
                                age = it.age
                                profileImageUrl = it.imageUrl
                                // A missing group id is stored as an empty string, so this field
                                // is never null.
                                groupId = it.groupId ?: ""
                            }
                        },
                        listResponse.multiMessageInfoResponse.onetimeMaxUserCount,
                        listResponse.multiMessageInfoResponse.sendAbleCount,
                        listResponse.multiMessageInfoResponse.sendPin
                    )
                )
            },
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Response>
}
