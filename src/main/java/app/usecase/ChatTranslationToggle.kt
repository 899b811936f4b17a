/*
 * Saves a channel's auto-translate flag and font size through the repository, sending the font
 * size as its code. A success always becomes Success(true), whatever Boolean the repository
 * returns. A failure is mapped by mapFailure, falling back to ChannelError.Invalid.
 */
package app.usecase

import account.state.ChannelError
import app.chat.ChatRepository
import app.model.FontSize

class ChatTranslationToggle(
    private val repository: ChatRepository
): BaseUseCase<ChatTranslationToggle.Request, Result<Exception, Boolean>>() {
    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        return process(params)
    }

    suspend fun process(request: Request): Result<Exception, Boolean> {
        return repository.updateChannelSetting(
            request.channelId,
            request.autoTranslateEnable,
            request.fontSize.getCode())
            .fold(
                switchSuccess = TrueResultMapper::toTrueResult,
                switchFail = {mapFailure(it) ?: Result.Fail(ChannelError.Invalid)}
            ) as Result<Exception, Boolean>
    }

    data class Request(
        val channelId: String,
        val autoTranslateEnable: Boolean,
        val fontSize: FontSize
    )

    private object TrueResultMapper {
        /**
         * The incoming value is ignored, so false from the repository still yields true.
         */
        fun toTrueResult(value: Boolean): Result<Exception, Boolean> =
            Result.Success(true)
    }
}
