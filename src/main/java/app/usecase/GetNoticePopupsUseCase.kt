/*
 * Fetches the main banners and turns each one into a NoticePopup. The id is copied as is. The
 * image URL, content and link URL are each converted to a string.
 */
package app.usecase

import account.state.ResponseError
import app.chat.MainBannerRepository
import com.weltalio.model.NoticePopup

/**
 * 메인 배너 데이터를 공지 팝업 목록으로 가져오는 유스케이스
 */
class GetNoticePopupsUseCase(
    private val repository: MainBannerRepository
) : BaseUseCase<BaseUseCase.None, Result<Exception, List<NoticePopup>>>() {

    override suspend fun execute(params: BaseUseCase.None): Result<Exception, List<NoticePopup>> {
        // On failure the value from mapFailure is used, and when that is null the result becomes
        // Fail(ResponseError.Idle).
        return repository.fetchMainBanners()
            .fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                {
                    // The popup list keeps the banners' order and length, so an empty banner list
                    // gives Success of an empty list.
                    Result.Success(
                        it.map { noticePopup ->
                            NoticePopup().also { entity ->
                                entity.id = noticePopup.id
                                // If any of these sources is null, an empty string is stored
                                // instead.
                                entity.imageUrl = noticePopup.imageUrl?.toString().orEmpty()
                                // content fills description through toString, so any non-null
                                // content is stored as its string form.
                                entity.description = noticePopup.content?.toString().orEmpty()
                                entity.goToUrl = noticePopup.linkUrl?.toString().orEmpty()
                            }
                        }
                    )
                }
            ) as Result<Exception, List<NoticePopup>>
    }
}
