package app.usecase

import account.state.ResponseError
import app.chat.HomeRepository
import com.weltalio.exception.Failure
import com.weltalio.model.SubPopup

/**
 * Sub Popup Use Case
 *
 * Fetches sub-popup data from the server.
 */
class SubPopupUseCase(
    private val homeRepository: HomeRepository
) :
    BaseUseCase() {
    override suspend fun execute(parameters: SubPopupRequest): Result<Failure, SubPopup> {
        return homeRepository.fetchMainSubPopups(
            requestCode = parameters.code
        ).fold(
            {
                // Every error that mapFailure leaves unmapped ends as ResponseError.Idle,
                // DocumentError included.
                mapFailure(error = it) ?: Result.Fail(
                    exception = when (it) {
                        is ResponseError.DocumentError -> {it.error.code; ResponseError.Idle}
                        else -> ResponseError.Idle
                    }
                )
            },
            {
                // Only the data field of the response is returned to the caller.
                Result.Success(
                    data = it.data
                )
            }
        )
    }

    data class SubPopupRequest(
        val code: String
    ) {
        override fun toString(): String = "Request(code=$code)"
    }
}
