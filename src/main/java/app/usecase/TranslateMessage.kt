package app.usecase

import account.state.AccessError
import app.chat.UserApi
import java.util.Locale

/**
 * 메시지 번역을 담당하는 UseCase.
 *
 * 실패 시 Unavailable을 반환.
 */
class TranslateMessage(private val commonRepository: UserApi) :
    BaseUseCase<TranslateMessage.Request, Result<Exception, String>>() {

    /**
     * Every failure becomes AccessError.Unavailable, and mapFailure is never consulted here,
     * unlike the sibling use cases.
     */
    override suspend fun execute(
        request: Request
    ): Result<Exception, String> = commonRepository.translate(
        message = request.message,
        sourceLangCode = request.sourceLanguageCode,
        // 기기 언어를 알 수 없으면 한국어로 번역
        targetLang = Locale.getDefault().language ?: "ko"
    ).fold(
        switchFail = { Result.Fail(AccessError.Unavailable) },
        switchSuccess = { Result.Success(it) }
    )

    /**
     * sourceLanguageCode is passed unchanged as the translation source.
     */
    data class Request(
        val message: String,
        val sourceLanguageCode: String
    )
}
