/*
 * Wraps four remote calls about country-open settings and VelveVex message lists into Result
 * values. Each implemented method builds a parameter map, calls IlrangService, and then passes
 * three things to the inherited execute: that call, a singleton extractor and a new BaseResponse.
 * It casts what comes back to the declared Result type. The extractors turn the response body into
 * the returned payload, except the country-open update, which ignores the body and yields a
 * Boolean.
 */
package app.chat

import app.usecase.Result
import com.weltalio.exception.Failure
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.NoneResponse
import com.weltalio.model.response.SettingsCountryOpenInfoResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService

interface ManageMessageUseCase {
    fun updateCountryOpen(countryOpen: Int): Result<Failure, Boolean>

    fun bulkVelveVex(messages: List<String>): Result<Failure, BulkVelveVexResponse>

    fun getVelveVex(): Result<Failure, BulkVelveVexResponse>

    fun getCountryOpenInfo(): Result<Failure, SettingsCountryOpenInfoResponse>

    /**
     * Gets execute from ApiCallHandler. Because generics are erased at runtime, the casts after
     * each execute call check only the Result class, not its type arguments.
     */
    class ManageMessageUseCaseImpl(
        private val service: RenewService,
        private val phpService: IlrangService,
    ) : ApiCallHandler(), ManageMessageUseCase {

        override fun updateCountryOpen(countryOpen: Int): Result<Failure, Boolean> {
            // The Int is sent under the key countryOpen exactly as given; no range is checked
            // here.
            val params = hashMapOf<String, Any>("countryOpen" to countryOpen)
            return execute(
                phpService.settingsCountryOpenUpdate(params),
                CountryOpenUpdateExtractor,
                BaseResponse<NoneResponse>()
            ) as Result<Failure, Boolean>
        }

        /**
         * 즐겨찾기 메시지 목록을 가져오는 함수
         */
        override fun getVelveVex(): Result<Failure, BulkVelveVexResponse> {
            return execute(
                phpService.velveVex(hashMapOf()), // 빈 해시맵 전달
                VelveVexExtractor,
                BaseResponse<BulkVelveVexResponse>() // 기본 응답 타입
            ) as Result<Failure, BulkVelveVexResponse>
        }

        override fun getCountryOpenInfo(): Result<Failure, SettingsCountryOpenInfoResponse> {
            // Like getVelveVex, this sends an empty map, and the payload comes through
            // CountryOpenInfoExtractor.
            return execute(
                phpService.settingsCountryOpenInfo(hashMapOf()),
                CountryOpenInfoExtractor,
                BaseResponse<SettingsCountryOpenInfoResponse>()
            ) as Result<Failure, SettingsCountryOpenInfoResponse>
        }

        /**
         * Sends the given messages to the bulk favorite messages endpoint with type 0
         */
        override fun bulkVelveVex(messages: List<String>): Result<Failure, BulkVelveVexResponse> {
            // The type is fixed at 0 in the map, while the message strings go to bulkVelveVex as a
            // separate argument, so an empty list is passed on unchanged.
            val params = hashMapOf<String, Any>("type" to 0)
            return execute(
                phpService.bulkVelveVex(params, messages),
                BulkVelveVexExtractor, // 응답 데이터 추출기
                BaseResponse<BulkVelveVexResponse>() // 기본 응답 타입
            ) as Result<Failure, BulkVelveVexResponse>
        }

        object VelveVexExtractor : Function1<BaseResponse<BulkVelveVexResponse>, BulkVelveVexResponse> {
            override fun invoke(response: BaseResponse<BulkVelveVexResponse>): BulkVelveVexResponse {
                // A null data field makes this non-null cast throw instead of returning null.
                return response.data as BulkVelveVexResponse
            }
        }

        object CountryOpenInfoExtractor : Function1<BaseResponse<SettingsCountryOpenInfoResponse>, SettingsCountryOpenInfoResponse> {
            override fun invoke(response: BaseResponse<SettingsCountryOpenInfoResponse>): SettingsCountryOpenInfoResponse {
                // Same cast rule as VelveVexExtractor: null or mismatched data throws.
                return response.data as SettingsCountryOpenInfoResponse
            }
        }

        // Same cast as VelveVexExtractor; only bulkVelveVex passes this object.
        object BulkVelveVexExtractor : Function1<BaseResponse<BulkVelveVexResponse>, BulkVelveVexResponse> {
            override fun invoke(response: BaseResponse<BulkVelveVexResponse>): BulkVelveVexResponse {
                return response.data as BulkVelveVexResponse
            }
        }

        // Makes updateCountryOpen return true for any response that reaches this extractor.
        object CountryOpenUpdateExtractor : Function1<BaseResponse<NoneResponse>, Boolean> {
            override fun invoke(response: BaseResponse<NoneResponse>): Boolean {
                // The response data is not used; always true.
                return true
            }
        }
    }

}
