/*
 * Fetches the main notice popups and converts the MainPopup section's entries into MainNoticePopup
 * items, with each link URL parsed by DeepLinkParser.
 */
package app.home

import account.state.ResponseError
import app.chat.HomeRepository
import common.DeepLinkParser
import app.model.SectionType2
import app.usecase.BaseUseCase
import app.usecase.Result
import com.weltalio.model.MainNoticePopup
import com.weltalio.model.response.HomeResponse

class FetchMainNoticePopups(
    private val homeRepo: HomeRepository,
) : BaseUseCase<BaseUseCase.None, Result<Exception, List<MainNoticePopup>>>() {
    override suspend fun execute(params: None): Result<Exception, List<MainNoticePopup>> = loadNoticePopups(params)

    suspend fun loadNoticePopups(params: None): Result<Exception, List<MainNoticePopup>> {
        // Any failure from foldChecked becomes Fail(RequestFailed) without looking at the error.
        return homeRepo.fetchMainNoticePopup().foldChecked(
            { Result.Fail(ResponseError.RequestFailed) },
            {
                (it.data as? List<HomeResponse>)?.let { data ->

                    data.firstOrNull {
                        // Data that is not a list, no MainPopup section, or a null popupList each
                        // yield Fail(Unsupported); only the first MainPopup section is read.
                        it.sectionType == SectionType2.MainPopup.value
                    }?.let { popupResponse ->

                        popupResponse.popupList?.map { response ->
                            MainNoticePopup(response.pnidx, DeepLinkParser.parse(response.linkUrl), response.imgUrl)
                        }?.let {
                            // An empty popupList still succeeds, with an empty list.
                            Result.Success(it)
                        } ?: Result.Fail(ResponseError.Unsupported)

                    } ?: Result.Fail(ResponseError.Unsupported)

                } ?: Result.Fail(ResponseError.Unsupported)
            }
        )
    }
}
