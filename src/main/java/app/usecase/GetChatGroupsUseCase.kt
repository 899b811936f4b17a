/*
 * Loads chat groups from the repository, keeps a copy in ChatPrefs and returns the same list.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import app.pref.ChatPrefs
import com.weltalio.model.ChatGroup

/**
 * 채팅 그룹 데이터를 가져와 저장하는 유스케이스
 */
class GetChatGroupsUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<BaseUseCase.None, Result<Exception, List<ChatGroup>>>() {
    override suspend fun execute(params: BaseUseCase.None): Result<Exception, List<ChatGroup>> {
        return chatRepository.getChatGroups()
            .fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                {
                    // The groups are stored before the success result is built, and only on this
                    // branch, so a failed fetch leaves whatever ChatPrefs already held untouched.
                    ChatPrefs.setChatGroups(it)

                    Result.Success(it)
                }
            ) as Result<Exception, List<ChatGroup>>
    }
}
