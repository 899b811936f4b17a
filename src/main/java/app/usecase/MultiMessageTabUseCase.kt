/*
 * Reads the user's own info from the user repository with forceRefresh false and returns its
 * multi-message tab categories. A repository error goes through mapFailure first. Errors that
 * mapFailure does not map, and a null or empty category list, both end as
 * Fail(ResponseError.Unsupported). Callers therefore cannot tell a missing list from an unmapped
 * error.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.MyData
import com.weltalio.model.SectionMultiMessageTab

/**
 * Multi Message Tab Use Case
 *
 * Fetches the multi-message tab categories.
 */
class MultiMessageTabUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<BaseUseCase.None, Result<Exception, List<SectionMultiMessageTab>>>() {

    override suspend fun execute(parameters: None): Result<Exception, List<SectionMultiMessageTab>> =
        profileRepository.getMyInfo(
            forceRefresh = false
        ).fold(
            { handleFailure(it) },
            { getMultiTab(it) }
        )

    private fun getMultiTab(data: MyData): Result<Exception, List<SectionMultiMessageTab>> =
        when {
            // The null-and-empty check here is what lets the !! below pass on the same value.
            data.multiMessageCategory.isNullOrEmpty().not() ->
                Result.Success(
                    data.multiMessageCategory!!
                )
            else -> Result.Fail(
                ResponseError.Unsupported
            )
        }

    private fun handleFailure(
        it: Exception
    ): Result<Exception, List<SectionMultiMessageTab>> =
        mapFailure(
            it
        ) ?: Result.Fail(
            ResponseError.Unsupported
        )
}
