package app.di

import ae.HttpClient
import ae.HttpResponse
import ae.Interceptor
import ae.Request
import android.content.Context
import android.provider.Settings
import app.chat.AuthRepository
import app.chat.AuthRepository.AuthRepositoryImpl
import app.chat.ChatRepository
import app.chat.ChatRepository.ChatRepositoryImpl
import app.chat.GalleryRepository
import app.chat.GalleryRepository.GalleryRepositoryImpl
import app.chat.HomeRepository
import app.chat.HomeRepository.HomeRepositoryImpl
import app.chat.MainBannerRepository
import app.chat.MainBannerRepository.MainBannerRepositoryImpl
import app.chat.ManageMessageUseCase
import app.chat.ManageMessageUseCase.ManageMessageUseCaseImpl
import app.chat.ReportApi
import app.chat.ReportApi.ReportApiImpl
import app.chat.StartupRepository
import app.chat.StartupRepository.StartupRepositoryImpl
import app.chat.StoreRepository
import app.chat.StoreRepository.StoreRepositoryImpl
import app.chat.TrackingRepository
import app.chat.TrackingRepository.TrackingRepositoryImpl
import app.chat.UserApi
import app.chat.UserApi.UserApiImpl
import app.chat.UserBlockRepository
import app.chat.UserBlockRepository.UserBlockRepositoryImpl
import app.chat.UserRepository
import app.chat.UserRepository.UserRepositoryImpl
import app.log.DebugLogger
import app.log.OfferwallLauncher
import app.messaging.SocketClient
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.storage.StorageHelper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weltalio.GlobalApplication
import com.weltalio.network.BooleanTypeAdapter
import f2.Socket
import f2.SocketFactory
import app.config.AppInfo
import app.log.Logger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Builds the app-wide objects. Each provide method makes a new instance per call.
 */
class AppModule(private val application: GlobalApplication) {

    fun provideContext(): Context {
        return application
    }

    /**
     * The socket reconnects on its own. The chat server address is read from appPref each time
     * this runs.
     */
    fun provideSocket(appPref: AppPrefs, userPref: UserPrefs): SocketClient {
        val options = SocketFactory.Options()
        options.reconnection = true
        options.forceNew = true
        DebugLogger.logFunction(AppModule::class.java.name, "provideAppSocket", appPref.getChatServer())
        val mSocket: Socket = SocketFactory.create(appPref.getChatServer(), options)
        return SocketClient(mSocket, userPref, appPref)
    }

    fun provideApiClient(userPref: UserPrefs, context: Context, deviceId: String, appPref: AppPrefs): HttpClient {
        // Read once, when the client is built. Every later request carries this same value.
        val appsflyerID = "${AppsFlyerLib.getInstance().getAppsFlyerUID(context)}"

        // Each phase gets a ten-minute limit, and a failed connection is not retried.
        return HttpClient.Builder()
                .connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .callTimeout(600, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): HttpResponse {
                        // Runs per request, so the auth token and locale are read fresh each time.
                        // Connection close stops any connection being kept alive. Any user who is
                        // not female, including an unset gender, sends M. isVirtualDevice is true
                        // when os.arch contains x86 or i686, and the !! throws if that property is
                        // unset.
                        val request: Request = chain.request().newBuilder()
                                .header("Connection", "close")
                                .header("x-access-token", userPref.getAuthToken())
                                .header("app", AppInfo.getApp())
                                .header("platform", AppInfo.getPlatform())
                                .header("app_version", "576")
                                .header("lang", Locale.getDefault().getLanguage())
                                .header("locale", Locale.getDefault().getCountry())
                                .header("gender", if (userPref.isUserGenderIsFemale()) "F" else "M")
                                .header("appsflyerId", appsflyerID)
                                .header("isVirtualDevice", System.getProperty("os.arch")!!.let { it.contains("i686") || it.contains("x86") }.toString())
                                .header("deviceId", deviceId)
                                .build()
                        // Logs only the URL, not the headers that carry the token.
                        Logger.log(this@AppModule.javaClass.getSimpleName(), "retrofitPHP", request.url().toString())
                        return chain.proceed(request)
                    }
                })
                .build()
    }

    private fun createGson(): Gson {
        // The adapter is registered for both primitive and boxed Boolean, since Gson matches
        // adapters by exact type.
        return GsonBuilder().d().f().c(Boolean::class.java, BooleanTypeAdapter()).c(Boolean::class.javaObjectType, BooleanTypeAdapter()).create()
    }

    /**
     * Uses the old base URL, fixed when this is built. provideRetrofitAlt is the same setup
     * against getBaseUrl.
     */
    fun provideRetrofit(okHttpClient: HttpClient, appPref: AppPrefs): Retrofit {
        return Retrofit.Builder()
                .baseUrl(appPref.getOldBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build()
    }

    fun provideRetrofitAlt(okHttpClient: HttpClient, appPref: AppPrefs): Retrofit {
        return Retrofit.Builder()
                .baseUrl(appPref.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build()
    }

    fun provideLocalStore(context: Context, userPref: UserPrefs): OfferwallLauncher {
        return OfferwallLauncher(context, userPref)
    }

    fun provideStorage(): FirebaseStorage {
        return StorageHelper.getStorage(c6.a_2)
    }

    /**
     * These bind methods return the given implementation unchanged, typed as its interface.
     */
    fun provideAuthRepository(dataSource: AuthRepositoryImpl): AuthRepository {
        return dataSource
    }

    fun provideUserRepository(dataSource: UserRepositoryImpl): UserRepository {
        return dataSource
    }
    
    fun provideUserApi(dataSource: UserApiImpl): UserApi {
        return dataSource
    }
    
    fun provideReportApi(dataSource: ReportApiImpl): ReportApi {
        return dataSource
    }
    
    fun provideStartupRepository(dataSource: StartupRepositoryImpl): StartupRepository {
        return dataSource
    }
    
    fun provideHomeRepository(dataSource: HomeRepositoryImpl): HomeRepository {
        return dataSource
    }
    
    fun provideChatRepository(dataSource: ChatRepositoryImpl): ChatRepository {
        return dataSource
    }
    
    fun provideManageMessageUseCase(dataSource: ManageMessageUseCaseImpl): ManageMessageUseCase {
        return dataSource
    }
    
    fun provideStoreRepository(dataSource: StoreRepositoryImpl): StoreRepository {
        return dataSource
    }
    
    fun provideGalleryRepository(dataSource: GalleryRepositoryImpl): GalleryRepository {
        return dataSource
    }
    
    fun provideTrackingRepository(dataSource: TrackingRepositoryImpl): TrackingRepository {
        return dataSource
    }
    
    fun provideUserBlockRepository(dataSource: UserBlockRepositoryImpl): UserBlockRepository {
        return dataSource
    }
    
    fun provideMainBannerRepository(dataSource: MainBannerRepositoryImpl): MainBannerRepository {
        return dataSource
    }

    fun getAndroidId(context: Context): String {
        // On Android 8 and later this value differs per app signing key and user.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

}
