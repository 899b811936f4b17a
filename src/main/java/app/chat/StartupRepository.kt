/*
 * Performs the app's startup exchange: requestStartup sends an access value and the device token
 * to the startup endpoint, and requestHello queries the hello service. Both build a fresh Retrofit
 * client on every call from the shared OkHttpClient with a Gson converter. Both run the request
 * through the inherited execute, which blocks inside these suspend functions until the response
 * arrives. The build configuration selects the dev or prod endpoint or mapper.
 */
package app.chat

import account.state.ResponseError
import android.util.Base64
import app.config.BuildConfigs
import app.pref.AppPrefs
import app.usecase.Result
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.StartUpResponse
import com.weltalio.network.endpoint.RenewApi
import com.weltalio.network.service.HelloService
import com.weltalio.network.service.RenewService
import kr.co.weltalio.amasia.model.response.HelloResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

interface StartupRepository {
    suspend fun requestStartup(deviceToken: String): Result<Exception, StartUpResponse>

    suspend fun requestHello(): Result<ResponseError, HelloResponse>

    class StartupRepositoryImpl(
        private val okHttpClient: OkHttpClient,
        private val renewService: RenewService,
        private val appPref: AppPrefs
    ) : ApiCallHandler(), StartupRepository {

        @Suppress("UNCHECKED_CAST")
        override suspend fun requestStartup(deviceToken: String): Result<Exception, StartUpResponse> {

            // The access value is the Base64 text of a fixed byte string. It is written to
            // appPref.accessKey before any request is made, so the preference is updated even when
            // the call later fails. Base64.DEFAULT appends a line break to the encoded text, and
            // that break is both stored and sent.
            val access = run {
                val byteArray = "ACCESS_SECRET_PLACEHOLDER".toByteArray()
                Base64.encodeToString(byteArray, Base64.DEFAULT).apply {
                    appPref.accessKey = this
                }
            }

            val param = hashMapOf<String, Any>()
                .apply {
                    put("access", access)
                }

            // Both branches target appPref.oldBaseUrl and the same startupRequest; they differ
            // only in the mapper object passed to execute.
            return if (BuildConfigs.instance.isDev()) {
                val service = Retrofit.Builder()
                    .baseUrl(appPref.oldBaseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RenewApi::class.java)

                execute(service.startupRequest(deviceToken, param), DevStartupMapper, BaseResponse<StartUpResponse>())
                        as Result<Exception, StartUpResponse>
            } else {
                val service = Retrofit.Builder()
                    .baseUrl(appPref.oldBaseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RenewApi::class.java)

                execute(service.startupRequest(deviceToken, param), ProdStartupMapper, BaseResponse<StartUpResponse>())
                        as Result<Exception, StartUpResponse>
            }
        }

        override suspend fun requestHello(): Result<ResponseError, HelloResponse> {
            // The hello client takes its address from HelloService.baseUrl, not from appPref, so
            // it reads no stored preferences.
            val service = Retrofit.Builder()
                .baseUrl(HelloService.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HelloService::class.java)

            return if (BuildConfigs.instance.isDev()) {
                // The default is an empty HelloResponse, so a successful response with no body
                // still yields Success holding that empty object through the mapper's cast.
                execute(service.devHello(), DevHelloMapper, HelloResponse())
            } else {
                execute(service.prodHello(), ProdHelloMapper, HelloResponse())
            }
        }

        private object DevHelloMapper : (Any) -> HelloResponse {
            override fun invoke(data: Any): HelloResponse = data as HelloResponse

        }

        private object ProdHelloMapper : (Any) -> HelloResponse {
            override fun invoke(data: Any): HelloResponse = data as HelloResponse
        }

        private object DevStartupMapper : (Any) -> StartUpResponse? {
            override fun invoke(data: Any): StartUpResponse? = (data as BaseResponse<*>).data as StartUpResponse?

        }

        private object ProdStartupMapper : (Any) -> StartUpResponse? {
            override fun invoke(data: Any): StartUpResponse? = (data as BaseResponse<*>).data as StartUpResponse?
        }
    }
}
