package app.di

import account.auth.SignUpReviewViewModel
import account.auth.ProfileImageViewModel2
import android.content.Context
import app.chat.AuthRepository
import app.chat.AuthRepository.AuthRepositoryImpl
import app.chat.ChatRepository
import app.chat.ChatRoomFactory
import app.chat.ChatSessionFactory
import app.chat.RenewApiFactory
import app.chat.StartupRepository
import app.chat.StoreRepository
import app.chat.StoreRepository.StoreRepositoryImpl
import app.billing.BillingManager
import app.billing.PurchaseManager
import app.billing.StubBillingManager
import app.usecase.VerifyPurchaseUseCase
import app.usecase.WriteLogUseCase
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
import app.usecase.DeviceInfoUseCase
import app.usecase.LoginUseCase
import account.auth.LoginViewModel
import account.auth.LoginViewModelFactory
import inject.ViewModelProvider2
import app.usecase.ReviewStatusUseCase
import app.usecase.SelfieReview
import app.usecase.CertGuideUrlUseCase
import app.usecase.CertStatusUseCase
import app.usecase.MyInfoTabUseCase
import app.usecase.ProfileImageUpdateUseCase
import app.usecase.ProfileImageUpload
import chat.viewholder.ChatListViewHolder
import com.weltalio.network.endpoint.RenewApi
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

    fun deviceInfoUseCase(): DeviceInfoUseCase = DeviceInfoUseCase(userRepository(), userPrefs)

    /**
     * The one view-model factory that BaseActivity screens get as their viewModelFactory; each
     * entry builds a new view model through its generated *Factory.
     */
    val viewModelFactory: ViewModelFactory by lazy {
        ViewModelFactory(mapOf<Class<*>, ViewModelProvider2>(
            LoginViewModel::class.java to ViewModelProvider2(
                LoginViewModelFactory.create({ loginUseCase() }, { deviceInfoUseCase() })::get),
            SignUpReviewViewModel::class.java to ViewModelProvider2 {
                SignUpReviewViewModel(
                    ReviewStatusUseCase(authRepository(), userPrefs),
                    SelfieReview(authRepository(), userRepository(), userPrefs)
                )
            },
            ProfileImageViewModel2::class.java to ViewModelProvider2 {
                ProfileImageViewModel2(
                    context,
                    MyInfoTabUseCase(userRepository()),
                    CertStatusUseCase(userRepository()),
                    CertGuideUrlUseCase(userPrefs, appPrefs),
                    ProfileImageUpload(context, userRepository(), userPrefs),
                    ProfileImageUpdateUseCase(userRepository())
                )
            },
            DeviceSettingViewModel::class.java to ViewModelProvider2 { DeviceSettingViewModel(CanUseDeviceUseCase(userApi())) },
        ))
    }

    fun userApi(): UserApi = appModule.provideUserApi(
        ChatRoomFactory.provideChatRoom(renewService, ilrangService, userPrefs, appPrefs, chatSystemSender, httpClient, chatPrefs, appModule.provideStorage())
    )

    fun inject(activity: IntroActivity) {
        IntroActivityInjector.injectSettings(activity, appPrefs)
    }

    fun authRepository(): AuthRepository =
        WalletApiFactory.provideWalletApi(appModule, AuthRepositoryImpl(ilrangService, renewService, appPrefs))
    /** Fills the preferences a chat-list row reads; called on every bind. */
    fun onViewHolderBound(holder: ChatListViewHolder) {
        holder.userPref = userPrefs
        holder.settingsPref = appPrefs
        holder.chatPref = chatPrefs
    }

    fun userPrefs(): UserPrefs = userPrefs

    fun storeRepository(): StoreRepository =
        appModule.provideStoreRepository(StoreRepositoryImpl(ilrangService, renewService, userPrefs))

    /** Gives the purchase coordinator its log writer. */
    fun register(manager: PurchaseManager) {
        manager.writeToLog = WriteLogUseCase(storeRepository())
    }

    /** Gives the Play Billing client the server check of its purchases. */
    fun inject(manager: BillingManager) {
        manager.postVerifyGooglePurchase = VerifyPurchaseUseCase(storeRepository(), userPrefs)
    }

    /** The stand-in client has nothing to fill. */
    @Suppress("UNUSED_PARAMETER")
    fun inject(manager: StubBillingManager) = Unit
}
