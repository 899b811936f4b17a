/*
 * Fetches feedback notices and returns the text of the one matching the device's country. Failures
 * are mapped through mapFailure, with ResponseError.Idle as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import java.util.Locale

/**
 * 피드백 메시지를 가져오는 Use Case
 */
class GetFeedbackMessageUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<GetFeedbackMessageUseCase.FeedbackRequest, Result<Exception, String>>() {

    data class FeedbackRequest(
        val t: String
    )

    override suspend fun execute(param: FeedbackRequest): Result<Exception, String> {
        return fetchFeedbackMessage(param)
    }

    suspend fun fetchFeedbackMessage(request: FeedbackRequest): Result<Exception, String> {
        return commonRepository.getFeedbackNotices().fold({ failure ->
            mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
        }, { feedbackMessages ->
            val usrLang = Locale.getDefault().country.uppercase()

            // 사용자 국가와 일치하는 언어의 메시지 찾기
            val selectedMessage =
                feedbackMessages.firstOrNull { it.lang == usrLang }
                    ?: feedbackMessages.last()

            Result.Success(selectedMessage.message)
        }) as Result<Exception, String>
    }
}
