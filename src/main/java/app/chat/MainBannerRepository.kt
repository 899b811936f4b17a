/*
 * Fetches the main banner list through the shared execute flow, sending an empty parameter map and
 * returning either the body's data as a MainBannerListResponse or a ResponseError.
 */
package app.chat

import account.state.ResponseError
import app.usecase.Result
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.MainBannerListResponse
import com.weltalio.network.service.IlrangService

interface MainBannerRepository {
    fun fetchMainBanners(): Result<ResponseError, MainBannerListResponse>

    class MainBannerRepositoryImpl(
        private val service: IlrangService
    ) : ApiCallHandler(), MainBannerRepository {

        @Suppress("UNCHECKED_CAST")
        override fun fetchMainBanners(): Result<ResponseError, MainBannerListResponse> =
            execute(service.mainBannerList(hashMapOf()), MainBannerListMapper, BaseResponse<MainBannerListResponse>())
                    as Result<ResponseError, MainBannerListResponse>

        // Reached only when execute sees no error fields; it reads data from the server body or
        // from the empty default BaseResponse.
        private object MainBannerListMapper : (Any) -> MainBannerListResponse? {
            override fun invoke(data: Any): MainBannerListResponse? =
                (data as BaseResponse<*>).data as MainBannerListResponse?

        }
    }
}
