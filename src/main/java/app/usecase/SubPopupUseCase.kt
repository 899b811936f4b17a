/*
 * Fetches the main sub-popups for the market code given in the request and returns the response's
 * data as a SubPopup. Failures go through mapFailure. Any error that mapFailure leaves unmapped
 * becomes Fail(ResponseError.Idle), including DocumentError.
 */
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
    BaseUseCase<SubPopupUseCase.SubPopupRequest, Result<Failure, SubPopup>>() {
    override suspend fun execute(parameters: SubPopupRequest): Result<Failure, SubPopup> {
        return homeRepository.fetchMainSubPopups(
            mkt = parameters.code
        ).fold(
            {
                mapFailure(it) ?: Result.Fail(
                    when (it) {
                        is ResponseError.DocumentError -> {it.error.code; ResponseError.Idle}
                        else -> ResponseError.Idle
                    }
                )
            },
            {
                // The cast assumes data holds a SubPopup. Any other type, or null, throws
                // ClassCastException or NullPointerException here rather than returning a Fail.
                Result.Success(
                    it.data as SubPopup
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
