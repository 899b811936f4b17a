/*
 * Loads home-screen data from IlrangService: the main notice popup, sub popups for a given mkt
 * value, the main payload and the list of home sections. Each method builds its request parameters
 * and hands the service call to the inherited execute, together with a transform and an empty
 * BaseResponse default, returning the outcome as a Result. The popup and main methods pass the
 * response through unchanged. fetchSectionList turns each raw section into a typed model chosen by
 * section name and section_type, giving one list entry per section in server order.
 */
package app.chat

import app.log.DebugLogger
import app.usecase.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weltalio.exception.Failure
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.RenewHomeBannerResponse
import com.weltalio.model.response.RenewHomeBannerResponseItem
import com.weltalio.model.response.RenewHomeCategoryImageResponse
import com.weltalio.model.response.RenewHomeCategoryListResponse
import com.weltalio.model.response.RenewHomeCategoryPremiumResponse
import com.weltalio.model.response.RenewHomeCategoryTagListResponse
import com.weltalio.model.response.RenewHomeNoticeResponse
import com.weltalio.model.response.RenewHomeProfileBoostingResponse
import com.weltalio.model.response.RenewHomeProfileCardlResponse
import com.weltalio.model.response.RenewHomeProfileCardmResponse
import com.weltalio.model.response.RenewHomeProfileCardsResponse
import com.weltalio.model.response.RenewHomeProfileGreetingResponse
import com.weltalio.model.response.RenewHomeProfileListResponse
import com.weltalio.model.response.RenewHomeProfileQuickMessageResponse
import com.weltalio.model.response.RenewHomeProfileRecommendResponse
import com.weltalio.model.response.RenewHomeProfileSlideRoundResponse
import com.weltalio.model.response.RenewHomeProfileSlidelResponse
import com.weltalio.model.response.RenewHomeProfileSlidemResponse
import com.weltalio.model.response.RenewHomeProfileSlidesResponse
import com.weltalio.model.response.RenewHomeProfileStatusMessageResponse
import com.weltalio.model.response.RenewHomeProfileVoiceResponse
import com.weltalio.model.response.RenewHomeResponse
import com.weltalio.model.response.RenewHomeResponseItem
import com.weltalio.network.service.IlrangService

/**
 * Home data source; all four methods suspend and report either a Failure or the fetched value.
 */
interface HomeRepository {

    suspend fun fetchMainNoticePopup(): Result<Failure, BaseResponse<*>>

    suspend fun fetchMainSubPopups(mkt: String?): Result<Failure, BaseResponse<*>>

    suspend fun fetchMain(): Result<Failure, BaseResponse<*>>

    /**
     * Both arguments are optional; a null one is left out of the request map rather than sent as
     * an empty value.
     */
    suspend fun fetchSectionList(code: String?, pin: Int?): Result<Failure, List<Any>>

    /**
     * Implementation that runs its calls through the execute helper inherited from ApiCallHandler;
     * apart from the Gson factory it keeps no state between calls.
     */
    class HomeRepositoryImpl(private val service: IlrangService) : ApiCallHandler(), HomeRepository {

        /** Cria um novo Gson a cada chamada */
        private val gsonProvider: () -> Gson = {
            GsonBuilder()
                .setLenient()
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
        }

        override suspend fun fetchMainNoticePopup(): Result<Failure, BaseResponse<*>> =
            execute(
                call = service.getMainNoticePopup(),
                transform = { it },
                default = BaseResponse()
            )

        override suspend fun fetchMainSubPopups(mkt: String?): Result<Failure, BaseResponse<*>> {
            // The mkt key is always put in the map, so a null mkt reaches mainSubPopups as a null
            // value rather than being omitted, unlike the optional keys in fetchSectionList.
            val params = hashMapOf<String, Any?>("mkt" to mkt)
            return execute(
                call = service.mainSubPopups(params as HashMap<String, Any>),
                transform = { it },
                default = BaseResponse()
            )
        }

        override suspend fun fetchMain(): Result<Failure, BaseResponse<*>> =
            execute(
                call = service.getMain(),
                transform = { it },
                default = BaseResponse()
            )

        override suspend fun fetchSectionList(code: String?, pin: Int?): Result<Failure, List<Any>> {
            // Example: code = "main" with pin = null gives {code=main}, and both null gives an
            // empty map.
            val params = hashMapOf<String, Any>()
            code?.let { params["code"] = it }
            pin?.let { params["pin"] = it }

            // The transform replaces the BaseResponse with a plain list, so the result is cast to
            // the list type the interface declares.
            return execute(
                call = service.mainSectionList(params),
                transform = { baseResponse ->
                    val all = arrayListOf<Any>()

                    (baseResponse.data as RenewHomeResponse?)?.forEach { resI: RenewHomeResponseItem ->
                        val gson = gsonProvider()
                        // innerData is written back to a JSON tree so that it can be read again as
                        // the concrete class picked below for this section.
                        val json = gson.toJsonTree(resI.innerData)

                        // A section_type of "array" marks a list payload: only banner and notice
                        // are mapped in that case, with banner read as the list type instead of
                        // the single-item type used below, and any other section becomes an empty
                        // string without being logged.
                        val model: Any = if (resI.section_type == "array") {
                            when (resI.section) {
                                "banner" -> gson.fromJson(json, RenewHomeBannerResponse::class.java)
                                "notice" -> gson.fromJson(json, RenewHomeNoticeResponse::class.java)
                                else -> ""
                            }
                        } else {
                            // Single-object sections are matched by exact name; profile_follow is
                            // read with the same class as profile_recommend.
                            when (resI.section) {
                                "banner" -> gson.fromJson(json, RenewHomeBannerResponseItem::class.java)
                                "profile_slide_greeting" -> gson.fromJson(json, RenewHomeProfileGreetingResponse::class.java)
                                "category_premium" -> gson.fromJson(json, RenewHomeCategoryPremiumResponse::class.java)
                                "profile_card_l" -> gson.fromJson(json, RenewHomeProfileCardlResponse::class.java)
                                "profile_card_m" -> gson.fromJson(json, RenewHomeProfileCardmResponse::class.java)
                                "profile_card_s" -> gson.fromJson(json, RenewHomeProfileCardsResponse::class.java)
                                "profile_slide_l" -> gson.fromJson(json, RenewHomeProfileSlidelResponse::class.java)
                                "profile_slide_m" -> gson.fromJson(json, RenewHomeProfileSlidemResponse::class.java)
                                "profile_slide_s" -> gson.fromJson(json, RenewHomeProfileSlidesResponse::class.java)
                                "category_list" -> gson.fromJson(json, RenewHomeCategoryListResponse::class.java)
                                "category_tag" -> gson.fromJson(json, RenewHomeCategoryTagListResponse::class.java)
                                "profile_list" -> gson.fromJson(json, RenewHomeProfileListResponse::class.java)
                                "profile_slide_round" -> gson.fromJson(json, RenewHomeProfileSlideRoundResponse::class.java)
                                "profile_recommend" -> gson.fromJson(json, RenewHomeProfileRecommendResponse::class.java)
                                "category_image" -> gson.fromJson(json, RenewHomeCategoryImageResponse::class.java)
                                "profile_quick_message" -> gson.fromJson(json, RenewHomeProfileQuickMessageResponse::class.java)
                                "profile_status_message" -> gson.fromJson(json, RenewHomeProfileStatusMessageResponse::class.java)
                                "profile_voice" -> gson.fromJson(json, RenewHomeProfileVoiceResponse::class.java)
                                "boosting" -> gson.fromJson(json, RenewHomeProfileBoostingResponse::class.java)
                                "profile_follow" -> gson.fromJson(json, RenewHomeProfileRecommendResponse::class.java)
                                else -> {
                                    // An unknown single-object section is logged by its name and
                                    // then kept as an empty-string placeholder.
                                    DebugLogger.instance.logMessage(
                                        "HomeRepo",
                                        "fetchRenewHomeList",
                                        resI.section.toString()
                                    )
                                    ""
                                }
                            }
                        }

                        // Exactly one entry is added per response item, so list positions follow
                        // section order and callers have to skip the empty-string placeholders; a
                        // null data field gives an empty list.
                        all.add(model)
                    }

                    all
                },
                default = BaseResponse()
            ) as Result<Failure, List<Any>>
        }
    }
}
