/*
 * Loads the saved favorite text messages through ManageMessageUseCase.getVelveVex and turns them
 * into a list of ZenbeLioTextMessage with at least ten entries. Both execute and
 * getFavoriteTextMessages give the same result, because execute just calls
 * getFavoriteTextMessages. A failure goes through mapFailure, and Result.Fail(ResponseError.Idle)
 * is used when mapFailure returns null.
 */
package velvevex

import account.state.ResponseError
import app.chat.ManageMessageUseCase
import app.usecase.BaseUseCase
import app.usecase.Result
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.managemessage.ZenbeLioTextMessage

class GetFavoriteTextMessagesUseCase(
    private val repository: ManageMessageUseCase,
) : BaseUseCase<BaseUseCase.None, Result<Exception, GetFavoriteTextMessagesUseCase.Response>>() {

    override suspend fun execute(params: None): Result<Exception, Response> {
        return getFavoriteTextMessages(params)
    }

    suspend fun getFavoriteTextMessages(none: None): Result<Exception, Response> {
        return repository.getVelveVex().fold(
            { responseError: Exception ->
                mapFailure(responseError) ?: Result.Fail(ResponseError.Idle)
            },
            { response: BulkVelveVexResponse ->
                val list = mutableListOf<ZenbeLioTextMessage>()
                if (response.isNotEmpty()) {
                    list.addAll(response.map {
                        ZenbeLioTextMessage().apply {
                            message = it.message
                        }
                    })
                }
                // Pad with empty entries up to ten slots
                for (i in 0..9 - list.size) {
                    // The range 0..(9 - size) runs 10 - size times: with 3 loaded messages it adds
                    // 7 blank entries, giving 10; with 10 or more the range is empty and no
                    // padding is added.
                    list.add(ZenbeLioTextMessage())
                }
                Result.Success(Response(list))
            }) as Result<Exception, Response>
    }

    data class Response(val list: List<ZenbeLioTextMessage>)

    companion object
}
