/*
 * Builds Retrofit implementations of API on top of OkHttp. Every request gets a fixed set of
 * identity, locale and device headers, and the calling screen can optionally show a progress
 * dialog. Each read of api and each getApi call runs createService, which makes a new
 * OkHttpClient, interceptor and Retrofit instance for the current baseUrl, so a change to baseUrl
 * affects only services created afterwards.
 */
package kr.co.weltalio.amasia.network

import okhttp3.OkHttpClient as HttpClient
import okhttp3.Response as HttpResponse
import okhttp3.Interceptor
import android.provider.Settings
import com.appsflyer.AppsFlyerLib
import com.weltalio.GlobalApplication
import app.config.AppInfo
import kr.co.weltalio.amasia.network.api.API
import kr.co.weltalio.amasia.util.AMActivity
import kr.co.weltalio.amasia.util.AMFragment
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.log.Logger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Exposes the object itself to Java callers as a static field.
     */
    @JvmField
    val instance: ApiClient = this

    var sessionToken: String = ""
    var baseUrl: String = "https://api.messenger.example:3000/"
    var host: String = "api.messenger.example"

    /**
     * Device id and prefs are read once per created service. The interceptor reads authToken and
     * gender from userPrefs again on every request.
     */
    private fun createService(baseUrl: String, service: Class<*>): Any {
        val userPrefs = GlobalApplication.appHolder.application?.let { UserPrefs(it) }
        val appPrefs = GlobalApplication.appHolder.application?.let { AppPrefs(it) }
        val globalApplication = GlobalApplication.appHolder.application
        val deviceId = Settings.Secure.getString(
            globalApplication?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val time = TimeUnit.SECONDS
        // Retries on connection failure are off, and callTimeout limits the whole call to 50
        // seconds.
        val client = HttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(50, time)
            .writeTimeout(50, time)
            .callTimeout(50, time)
            .retryOnConnectionFailure(false)
        class HeaderInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): HttpResponse {
                // Missing values fall back to defaults: no application or a null AppsFlyer id
                // gives N/A, null prefs or a null token gives token N/A, and anything but a true
                // female flag gives gender M.
                val newRequest = chain.request().newBuilder()
                    .addHeader("Connection", "close")
                    .addHeader("x-access-token", userPrefs?.authToken ?: "N/A")
                    .addHeader("app", AppInfo.appName())
                    .addHeader("platform", AppInfo.platform())
                    .addHeader("app_version", "576")
                    .addHeader("lang", Locale.getDefault().language)
                    .addHeader("locale", Locale.getDefault().country)
                    .addHeader("gender", if (userPrefs?.isUserGenderIsFemale == true) "F" else "M")
                    .addHeader("appsflyerId", globalApplication?.let { application ->
                        AppsFlyerLib.getInstance().getAppsFlyerUID(application)
                    } ?: "N/A")
                    .addHeader("isVirtualDevice", (System.getProperty("os.arch")!!.let {
                        // True when os.arch contains i686 or x86; for example, x86_64 gives true
                        // and aarch64 gives false.
                        it.contains("i686") || it.contains("x86")
                    }).toString())
                    .addHeader("deviceId", deviceId!!)
                    .build()

                // Logs the full URL of each request before it is sent.
                Logger.debug(this@ApiClient.javaClass.simpleName, "retrofitNode", newRequest.url.toString())

                return chain.proceed(newRequest)
            }
        }

        client.addInterceptor(HeaderInterceptor())

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service as Class<Any>)
    }

    val api: API
        get() = createService(baseUrl, API::class.java) as API

    /**
     * A null activity skips the dialog entirely, and a destroyed activity shows no dialog, but
     * both still get a fresh service.
     */
    fun getApi(activity: AMActivity?): API {
        if (activity == null) return api

        if (!activity.isDestroyed) {
            activity.showProgressDialog()
        }
        return createService(baseUrl, API::class.java) as API
    }

    /**
     * The fragment must be attached. requireActivity throws when it is detached.
     */
    fun getApi(fragment: AMFragment): API {
        // Works like the activity overload, but the fragment may not be null.
        if (!fragment.requireActivity().isDestroyed) {
            fragment.showProgressDialog()
        }
        return createService(baseUrl, API::class.java) as API
    }
}
