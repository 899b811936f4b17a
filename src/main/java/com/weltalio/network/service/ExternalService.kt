package com.weltalio.network.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google Cloud Translation v2 (basic), used by UserApi.translate: q and target are sent as form
 * fields and the raw body is read as data.translations[0].translatedText.
 */
interface ExternalService {

    @FormUrlEncoded
    @POST("language/translate/v2")
    fun translate(@FieldMap params: HashMap<String, Any>): Call<ResponseBody>

    companion object {
        /** Where the translation service is; a run against a stand-in sets it (must end with "/"). */
        @JvmStatic
        var baseUrl = "https://translation.googleapis.com/"
    }
}
