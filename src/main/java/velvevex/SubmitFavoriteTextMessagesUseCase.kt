/*
 * Saves favorite text messages by passing their non-blank texts to
 * ManageMessageUseCase.bulkVelveVex; execute just calls submitFavoriteTextMessages. On success the
 * response body is ignored and Response("") is returned, while a failure goes through mapFailure
 * with Result.Fail(ResponseError.Idle) as fallback.
 */
package velvevex

import app.chat.ManageMessageUseCase
import app.usecase.BaseUseCase
import app.usecase.Result
import account.state.ResponseError
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.managemessage.ZenbeLioTextMessage

class SubmitFavoriteTextMessagesUseCase(
    private val settingsRepository: ManageMessageUseCase,
) : BaseUseCase<SubmitFavoriteTextMessagesUseCase.Request, Result<Exception, SubmitFavoriteTextMessagesUseCase.Response>>() {

    override suspend fun execute(params: Request): Result<Exception, Response> {
        return submitFavoriteTextMessages(params)
    }

    suspend fun submitFavoriteTextMessages(request: Request): Result<Exception, Response> {
        // Null or blank entries, such as the blank padding slots made by
        // GetFavoriteTextMessagesUseCase, are dropped, so a list of only blank entries sends an
        // empty list.
        return settingsRepository.bulkVelveVex(request.list.filter { !it.message.isNullOrBlank() }
            .map { it.message ?: "" }).fold(
            { responseError: Exception ->
                mapFailure(responseError) ?: Result.Fail(ResponseError.Idle)
            },
            { _: BulkVelveVexResponse ->
                Result.Success(Response(""))
            }) as Result<Exception, Response>
    }

    data class Request(val list: List<ZenbeLioTextMessage>)

    data class Response(val t: String)
}
