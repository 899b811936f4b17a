package app.di

import android.content.Context
import app.chat.AuthRepository
import app.chat.AuthRepository.AuthRepositoryImpl
import app.chat.ChatRepository
import app.chat.ChatRoomFactory
import app.chat.ChatSessionFactory
import app.chat.RenewApiFactory
import app.chat.StartupRepository
import app.chat.StartupRepository.StartupRepositoryImpl
import app.chat.UserApi
import app.chat.UserRepository
import app.device.CanUseDeviceUseCase
import app.device.DeviceSettingViewModel
import app.messaging.ChatEventSender
import app.messaging.ChatSystemSender
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.usecase.LoginUseCase
import com.weltalio.network.endpoint.RenewApi
import inject.ViewModelProvider2
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.account.IntroActivityInjector

/**
 * The app's dependency wiring: builds each object from AppModule, PrefsModule and the generated
 * factories, and performs inject(...) for the screens and holders that have fields to fill.
 * Services are built once, at their first use.
 */
class ChatEventListener(private val appModule: AppModule, private val prefsModule: PrefsModule) {

    private val context: Context = appModule.provideContext()

    private val appPrefs: AppPrefs by lazy { prefsModule.provideAppPref(context) }

    private val userPrefs: UserPrefs by lazy { prefsModule.provideUserPref(context) }

    private val httpClient by lazy {
        ChatRepositoryFactory.provideChatRepository(appModule, userPrefs, context, appModule.getAndroidId(context), appPrefs)
    }

    /**
     * Both Retrofits are built together, at the first call, so both use the base URLs saved at
     * that moment (the start-up check saves new ones for the next run).
     */
    private val retrofits by lazy {
        ChatRetrofitFactory.provideChatRetrofit(appModule, httpClient, appPrefs) to
            UserRetrofitFactory.provideUserRetrofit(appModule, httpClient, appPrefs)
    }

    private val renewService by lazy { RenewService(retrofits.first) }

    private val ilrangService by lazy { IlrangService(retrofits.second) }

    private val chatPrefs: ChatPrefs by lazy { ChatPrefs(context) }

    private val socket by lazy { appModule.provideSocket(appPrefs, userPrefs) }

    private val chatEventSender by lazy { ChatEventSender(socket, userPrefs, appModule.getAndroidId(context)) }

    private val chatSystemSender by lazy { ChatSystemSender(socket, userPrefs) }

    fun renewApi(): RenewApi = renewService

    fun startupRepository(): StartupRepository =
        appModule.provideStartupRepository(StartupRepositoryImpl(httpClient, renewService, appPrefs))

    fun userRepository(): UserRepository =
        UserApiFactory.provideUserApi(appModule, RenewApiFactory.provideRenewApi(ilrangService, renewService, userPrefs, appPrefs))

    fun chatRepository(): ChatRepository = appModule.provideChatRepository(
        ChatSessionFactory.provideChatSession(renewService, chatEventSender, userPrefs, chatPrefs, ilrangService, chatSystemSender)
    )

    fun loginUseCase(): LoginUseCase = LoginUseCase(userRepository(), userPrefs)

    fun userApi(): UserApi = appModule.provideUserApi(
        ChatRoomFactory.provideChatRoom(renewService, ilrangService, userPrefs, appPrefs, chatSystemSender, httpClient, chatPrefs, appModule.provideStorage())
    )

    fun authRepository(): AuthRepository =
        WalletApiFactory.provideWalletApi(appModule, AuthRepositoryImpl(ilrangService, renewService, appPrefs))

    /**
     * The one map of view model creators behind viewModelFactory; screens' entries are added here.
     */
    private val viewModelCreators: Map<Class<*>, ViewModelProvider2> = mapOf(
        DeviceSettingViewModel::class.java to ViewModelProvider2 { DeviceSettingViewModel(CanUseDeviceUseCase(userApi())) }
    )

    val viewModelFactory: ViewModelFactory by lazy { ViewModelFactory(viewModelCreators) }

    fun inject(activity: IntroActivity) {
        IntroActivityInjector.injectSettings(activity, appPrefs)
    }
}
