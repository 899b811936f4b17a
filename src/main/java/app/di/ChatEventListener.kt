/*
 * Builds the app's object graph by hand. It keeps single, lazily made instances of the long-lived
 * pieces and assembles repositories and use cases on top of them. Those pieces are the context,
 * three preference stores, the shared HTTP client, two Retrofit-backed services, the socket and
 * its two senders, the rabbitMq client, and the gallery and tracking repositories. Functions such
 * as userRepository(), chatRepository(), userApi() and authRepository() build a new Impl or
 * session on every call and pass it through appModule or a factory helper, so each consumer gets
 * its own chain over the shared services. viewModelFactory maps view-model classes to providers
 * that build a fresh view model per request. Each inject overload fills the fields of one screen,
 * holder, presenter or billing class, so it has to run before that object first reads them.
 */
package app.di

import app.ui.fragment.EmailVerifyFragment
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
import account.auth.GiftViewModel
import account.auth.GiftViewModelFactory
import app.usecase.ChatGiftsUseCase
import app.ui.fragment.PurchaseGiftDialog
import account.auth.LoginViewModelFactory
import androidx.lifecycle.ViewModel
import javax.inject.Provider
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
import kr.co.weltalio.amasia.account.SignupProfileActivity
import kr.co.weltalio.amasia.account.SignupProfileActivityInjector
import app.usecase.UpdateAccountInfo
import app.usecase.AccountVerificationUseCase
import account.auth.AccountVerifyViewModel
import app.usecase.ActionPopupUseCase
import com.weltalio.ui.activity.BaseActivity
import app.usecase.BgImagesUseCase
import app.usecase.BlockUserListUseCase
import app.usecase.BlockUserUseCase
import account.auth.BlockUserViewModel
import com.weltalio.ui.activity.BlockedUseListActivity
import app.usecase.BooleanCheckUseCase
import app.sms.RequestSmsCertCode
import app.usecase.CanShowSearchingPassUseCase
import account.auth.CategoryListViewModel
import app.usecase.CategoryProfileListUseCase
import app.usecase.ChangeVisibleIndexUseCase
import app.usecase.ChannelColorUseCase
import app.usecase.ChannelExitUseCase
import app.usecase.ChannelMessageUseCase
import com.weltalio.ui.activity.ChatActivity
import app.usecase.ChatGroupListUseCase
import app.usecase.ChatGroupModifyUseCase
import kr.co.weltalio.amasia.main.chatlist.ChatListFragment
import kr.co.weltalio.amasia.main.chatlist.ChatListFragmentInjector
import media.ChatMediaHelper
import memo.ChatMemoUseCase
import app.usecase.ChatMessageList
import app.usecase.ChatMessageUseCase
import kr.co.weltalio.amasia.ui.ChatPinSettingActivity
import kr.co.weltalio.amasia.ui.ChatPinSettingInjector
import app.usecase.ChatPinUpdateUseCase
import app.usecase.ChatPreferenceToggleUseCase
import app.usecase.ChatReadUseCase
import app.mapper.ChatRoomMapper
import app.dialog.ChatRoomMenuDialog
import account.auth.ChatRoomViewModel
import account.auth.ChatRoomViewModelFactory
import app.usecase.ChatSendUseCase
import app.usecase.ChatStatusUseCase
import chat.viewholder.ChatTranslateViewHolder
import app.usecase.ChatTranslationToggle
import app.usecase.ChatTranslationUseCase
import app.usecase.ChatWordRestrictUseCase
import app.gallery3.CheckAlbumPurchase
import app.usecase.CheckUserViewable
import app.photo.CompressPhotoUseCase
import app.usecase.ConfirmUseCase
import app.gallery.DeleteAlbum
import app.usecase.DeleteMessageUseCase
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivityInjector
import app.ui.fragment.DetailSearchFragment
import app.usecase.EntryMessageUseCase
import com.weltalio.ui.activity.EventBannerListActivity
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ExchangeActivityInjector
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ExchangeApplicationActivity
import ui.favoritemessage.FavoriteMessageDialog
import app.ui.fragment.FavoriteMessageSettingFragment
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivityMembersInjector
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackChatActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackChatActivityMembersInjector
import app.gallery2.FemaleOwnAlbumFragment
import app.dialog.FemaleReviewDialog
import app.gallery3.FetchFemaleOwnAlbumList
import app.gallery3.FetchPurchasedAlbumList
import app.gallery.FetchZalvoDorAlbums
import app.binding.FieldBinder
import kr.co.weltalio.amasia.account.findAccount.FindAccountChangePwdActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountChangePwdInjector
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdListActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdListInjector
import com.weltalio.ui.activity.FirstGreetingActivity
import app.usecase.UnfollowUseCase
import app.usecase.FollowUseCase
import kr.co.weltalio.amasia.main.followinglist.FollowingListFragment
import kr.co.weltalio.amasia.main.followinglist.FollowingListFragment_MembersInjector
import kr.co.weltalio.amasia.main.followinglist.PublisherListFragment
import kr.co.weltalio.amasia.main.followinglist.PublisherListFragment_MembersInjector
import app.chat.GalleryRepository
import app.usecase.GetChatGroupsUseCase
import app.usecase.GetChatRoomUseCase
import app.usecase.GetDailyRewardUseCase
import app.usecase.GetExchangeExplainMessages
import app.usecase.GetExitPopUp
import velvevex.GetFavoriteTextMessagesUseCase
import app.usecase.GetFeedbackMessageUseCase
import app.usecase.GetMemberCategoryUseCase
import app.usecase.GetMyPushSettingInfo
import app.usecase.GetNoticePopupsUseCase
import app.usecase.GetProfileUseCase
import app.usecase.GetProfileVisibilityStatus
import app.usecase.GetPurchasePins
import app.usecase.GreetingUseCase
import account.auth.GreetingViewModel
import account.auth.GroupMessageViewModel
import app.chat.HomeRepository
import app.usecase.HomeUseCase
import account.auth.HomeViewModel
import com.weltalio.ui.activity.ItemStoreActivity
import app.usecase.JoinChatRoom
import app.usecase.LeaveChannelUseCase
import app.usecase.LeaveChatChannelUseCase
import app.sms.VerifySmsCertCode
import com.weltalio.ui.LoginActivity
import app.usecase.LogoutUseCase
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.main.MainActivityInjector
import app.chat.MainBannerRepository
import app.chat.ManageMessageUseCase
import com.weltalio.ui.activity.MemberCategoryListActivity
import com.weltalio.ui.activity.MultiMessageMemberListActivity
import com.weltalio.ui.activity.MultiMessageSendActivity
import app.usecase.MultiMessageTabUseCase
import app.usecase.MultiMessageTargetListUseCase
import kr.co.weltalio.amasia.common.publish.MyFansActivity
import kr.co.weltalio.amasia.common.publish.MyFansActivityMembersInjector
import app.ui.fragment.MyInfoFragment
import app.usecase.MyListPageUseCase
import app.usecase.MyListUseCase
import app.usecase.OpenProfileListUseCase
import app.log.OfferwallLauncher
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity
import kr.co.weltalio.amasia.ui.OtherPreferenceInjector
import app.usecase.PartnerChatIdsUseCase
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementInjector
import app.photo.PostCreateUseCase
import kr.co.weltalio.amasia.ui.PreferenceActivity
import kr.co.weltalio.amasia.ui.PreferenceInjector
import app.settings.PreferenceSelectFragment
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.common.profile.ProfileActivityInjector
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity
import com.weltalio.ui.activity.ProfileBoostActivity
import app.profile.ProfileFieldInjector
import app.profile.OtherFemaleProfilePresenter
import app.usecase.ProfileUseCase
import app.ui.fragment.ProfileVisibilityFragment
import kr.co.weltalio.amasia.common.publish.PublishActivity
import kr.co.weltalio.amasia.common.publish.PublishActivityMembersInjector
import kr.co.weltalio.amasia.common.publish.PublishPostActivity
import kr.co.weltalio.amasia.common.publish.PublishPostActivityMembersInjector
import kr.co.weltalio.amasia.common.publish.PublisherChatroomActivity
import kr.co.weltalio.amasia.common.publish.PublisherChatroomActivityMembersInjector
import app.dialog.PurchasePinFragment
import account.auth.PurchaseViewModel
import app.gallery2.PurchasedAlbumFragment
import app.ui.fragment.PushSettingFragment
import app.messaging.RabbitMqClient
import app.ui.fragment.RecordVoiceFragment
import app.ui.fragment.RenewHomeFragment
import app.usecase.RenewHomeUseCase
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity
import app.chat.ReportApi
import app.usecase.ReportUseCase
import app.usecase.RestrictWordCheckUseCase
import app.usecase.SearchAccountsByCode
import app.usecase.SearchInfoUseCase
import app.ui.fragment.SearchResultFragment
import app.usecase.SearchUserUseCase
import app.ui.searchingpass.SearchingPassFragment
import app.usecase.SendGreetingUseCase
import app.usecase.SendMessageUseCase
import app.usecase.SendTargetUseCase
import app.usecase.SetActionUseCase
import app.usecase.SetEnabledUseCase
import com.weltalio.ui.activity.SettingsActivity
import com.weltalio.ui.activity.SignUpReviewActivity
import app.usecase.ChangePasswordUseCase
import app.usecase.SignUpUseCase
import com.weltalio.feature.signup.agreement.SignupAgreementActivity
import app.binding.SmsCheckFragment
import app.usecase.SubPopupUseCase
import velvevex.SubmitFavoriteTextMessagesUseCase
import app.gallery3.ToggleCelebFollow
import app.chat.TrackingRepository
import app.usecase.TranslateMessage
import app.gallery.UpdateAlbumOpen
import app.usecase.UpdateReceiveSetting
import app.usecase.UploadFileUseCase
import app.chat.UserBlockRepository
import app.usecase.UserIdRequestUseCase
import app.usecase.UserSearchUseCase
import app.usecase.VerifyCertCode
import app.usecase.VerifyCodeUseCase
import account.auth.VoiceGreetingViewModel
import account.auth.VoiceGreetingViewModelFactory
import com.weltalio.ui.activity.WebViewActivity
import app.ui.withdraw.WithdrawInformationFragment
import app.ui.withdraw.WithdrawLoseBenefitFragment
import app.ui.withdraw.WithdrawProtectBenefitFragment
import app.usecase.WithdrawProtectBenefitReceiveUseCase
import app.usecase.WithdrawProtectUseCase
import app.ui.withdraw.WithdrawSleepFragment
import app.usecase.WordCheckUseCase
import app.solvidor.ZalvoDorFragment
import app.zalvodor.ZalvoDorManagementFragment
import zenbelio.ZenbeLioFragment
import app.usecase.BoostingUseCase
import app.usecase.ProfileBoostUseCase
import account.auth.ProfileBoostingViewModel
import account.auth.CertViewModel
import com.weltalio.ui.activity.CommonCertificationActivity
import account.auth.ProfileImageViewModel
import account.auth.ProfileImageViewModelFactory
import com.weltalio.ui.activity.RecordVoiceProfileActivity
import com.weltalio.ui.activity.RegisterProfileActivity
import com.weltalio.ui.activity.SignupMediaInfoActivity
import account.auth.SignupViewModel

/**
 * The app's dependency wiring: builds each object from AppModule, PrefsModule and the generated
 * factories, and performs inject(...) for the screens and holders that have fields to fill.
 * Services are built once, at their first use.
 */
class ChatEventListener(private val appModule: AppModule, private val prefsModule: PrefsModule) {

    /**
     * Read eagerly at construction, unlike every lazy member below; each preference store, use
     * case and view model here that takes a Context receives this same object.
     */
    private val context: Context = appModule.provideContext()

    /**
     * Created on first access through prefsModule; every screen, holder and use case below that
     * takes the app preferences receives this one instance.
     */
    private val appPrefs: AppPrefs by lazy { prefsModule.provideAppPref(context) }

    /**
     * One shared instance like appPrefs; touching userPrefs(), httpClient, the socket or either
     * sender creates it if it does not exist yet.
     */
    private val userPrefs: UserPrefs by lazy { prefsModule.provideUserPref(context) }

    /**
     * The one client behind both Retrofits, StartupRepositoryImpl and userApi(); building it
     * forces userPrefs and appPrefs into existence and asks appModule for the Android ID.
     */
    private val httpClient by lazy {
        ChatRepositoryFactory.provideChatRepository(appModule, userPrefs, context, appModule.getAndroidId(context), appPrefs)
    }

    /**
     * Both Retrofits are built together, at the first call, so both use the base URLs saved at
     * that moment (the start-up check saves new ones for the next run).
     */
    private val retrofits by lazy {
        // Pair order matters: the first element is the chat Retrofit read by renewService, the
        // second the user Retrofit read by ilrangService; swapping them would hand each service
        // the other's Retrofit.
        ChatRetrofitFactory.provideChatRetrofit(appModule, httpClient, appPrefs) to
            UserRetrofitFactory.provideUserRetrofit(appModule, httpClient, appPrefs)
    }

    /**
     * Touching renewService builds both Retrofits, since retrofits is a single lazy pair.
     */
    private val renewService by lazy { RenewService(retrofits.first) }

    /**
     * Reads the second element of the same pair; no Retrofit is built separately for it.
     */
    private val ilrangService by lazy { IlrangService(retrofits.second) }

    /**
     * Unlike appPrefs and userPrefs, it is created directly rather than through prefsModule.
     */
    private val chatPrefs: ChatPrefs by lazy { ChatPrefs(context) }

    /**
     * One socket per graph, shared by chatEventSender, chatSystemSender and MainActivity, so both
     * senders write through the same socket object.
     */
    private val socket by lazy { appModule.provideSocket(appPrefs, userPrefs) }

    /**
     * getAndroidId is called again here rather than reused from httpClient, so the sender gets the
     * value current at its own first use.
     */
    private val chatEventSender by lazy { ChatEventSender(socket, userPrefs, appModule.getAndroidId(context)) }

    /**
     * Building this also creates the socket; userApi(), chatRepository() and MainActivity all
     * receive this same sender.
     */
    private val chatSystemSender by lazy { ChatSystemSender(socket, userPrefs) }

    /**
     * Exposes the shared renewService under its RenewApi type, so no new service is made.
     */
    fun renewApi(): RenewApi = renewService

    /**
     * Builds a new StartupRepositoryImpl over the shared client, renewService and appPrefs on each
     * call and returns what appModule.provideStartupRepository makes of it.
     */
    fun startupRepository(): StartupRepository =
        appModule.provideStartupRepository(StartupRepositoryImpl(httpClient, renewService, appPrefs))

    /**
     * Rebuilt on every call: RenewApiFactory wraps both services and both preference stores, then
     * UserApiFactory wraps that with appModule; nothing here caches the result, so each use case
     * calling this starts its own chain.
     */
    fun userRepository(): UserRepository =
        UserApiFactory.provideUserApi(appModule, RenewApiFactory.provideRenewApi(ilrangService, renewService, userPrefs, appPrefs))

    /**
     * Each call asks ChatSessionFactory for a session over both services, both senders and
     * chatPrefs; because the senders are inputs, the first call also creates the socket.
     */
    fun chatRepository(): ChatRepository = appModule.provideChatRepository(
        ChatSessionFactory.provideChatSession(renewService, chatEventSender, userPrefs, chatPrefs, ilrangService, chatSystemSender)
    )

    /**
     * New per call; it is also handed as a lambda to LoginViewModelFactory and
     * VoiceGreetingViewModelFactory, so each of those view models gets its own.
     */
    fun loginUseCase(): LoginUseCase = LoginUseCase(userRepository(), userPrefs)

    /**
     * Also passed to MainActivity's injector; each call builds a new use case over a fresh
     * userRepository().
     */
    fun deviceInfoUseCase(): DeviceInfoUseCase = DeviceInfoUseCase(userRepository(), userPrefs)

    /**
     * The one view-model factory that BaseActivity screens get as their viewModelFactory; each
     * entry builds a new view model through its generated *Factory.
     */
    val viewModelFactory: ViewModelFactory by lazy {
        // The map is built once, but a Provider body runs only when a view model is requested, so
        // building the map touches no service. With Kotlin's map plus, a key present in both maps
        // would take the screenViewModels() entry; none of the four keys here appears there.
        ViewModelFactory(mapOf<Class<*>, Provider<out ViewModel>>(
            LoginViewModel::class.java to LoginViewModelFactory.create({ loginUseCase() }, { deviceInfoUseCase() }),
            SignUpReviewViewModel::class.java to Provider {
                // Each of the two use cases triggers its own authRepository() call, and
                // SelfieReview also its own userRepository() call.
                SignUpReviewViewModel(
                    ReviewStatusUseCase(authRepository(), userPrefs),
                    SelfieReview(authRepository(), userRepository(), userPrefs)
                )
            },
            ProfileImageViewModel2::class.java to Provider {
                // The shared context goes both to the view model and to ProfileImageUpload; five
                // use cases are built for each view model requested.
                ProfileImageViewModel2(
                    context,
                    MyInfoTabUseCase(userRepository()),
                    CertStatusUseCase(userRepository()),
                    CertGuideUrlUseCase(userPrefs, appPrefs),
                    ProfileImageUpload(context, userRepository(), userPrefs),
                    ProfileImageUpdateUseCase(userRepository())
                )
            },
            DeviceSettingViewModel::class.java to Provider { DeviceSettingViewModel(CanUseDeviceUseCase(userApi())) },
        ) + screenViewModels())
    }

    /**
     * Each call wraps a new chat room from ChatRoomFactory in appModule.provideUserApi; since
     * chatSystemSender and httpClient are inputs, the first call also creates the socket and the
     * client.
     */
    fun userApi(): UserApi = appModule.provideUserApi(
        ChatRoomFactory.provideChatRoom(renewService, ilrangService, userPrefs, appPrefs, chatSystemSender, httpClient, chatPrefs, appModule.provideStorage())
    )

    /**
     * IntroActivity receives only appPrefs, set through its injector helper.
     */
    fun inject(activity: IntroActivity) {
        IntroActivityInjector.injectSettings(activity, appPrefs)
    }

    /**
     * A new AuthRepositoryImpl over both services and appPrefs per call, passed through
     * WalletApiFactory together with appModule.
     */
    fun authRepository(): AuthRepository =
        WalletApiFactory.provideWalletApi(appModule, AuthRepositoryImpl(ilrangService, renewService, appPrefs))
    /** Fills the preferences a chat-list row reads; called on every bind. */
    fun onViewHolderBound(holder: ChatListViewHolder) {
        // The three stores are lazy, so the first bind may create them; later binds assign the
        // same instances again.
        holder.userPref = userPrefs
        holder.settingsPref = appPrefs
        holder.chatPref = chatPrefs
    }

    /**
     * Gives callers outside this class the shared userPrefs, creating it on the first call.
     */
    fun userPrefs(): UserPrefs = userPrefs

    /**
     * A new StoreRepositoryImpl per call over both services and userPrefs, passed through
     * appModule.provideStoreRepository.
     */
    fun storeRepository(): StoreRepository =
        appModule.provideStoreRepository(StoreRepositoryImpl(ilrangService, renewService, userPrefs))

    /** Gives the purchase coordinator its log writer. */
    fun register(manager: PurchaseManager) {
        // Each call replaces writeToLog with a new use case over a fresh storeRepository().
        manager.writeToLog = WriteLogUseCase(storeRepository())
    }

    /** Gives the Play Billing client the server check of its purchases. */
    fun inject(manager: BillingManager) {
        // As with register, calling this again replaces the earlier verifier with a new one over a
        // fresh storeRepository().
        manager.postVerifyGooglePurchase = VerifyPurchaseUseCase(storeRepository(), userPrefs)
    }

    /** The stand-in client has nothing to fill. */
    @Suppress("UNUSED_PARAMETER")
    fun inject(manager: StubBillingManager) = Unit

    /**
     * One client per graph; the same object reaches every ChatRoomViewModel through its { rabbitMq
     * } lambda and MainActivity through its injector.
     */
    private val rabbitMq by lazy { RabbitMqClient(userPrefs, appPrefs) }

    private val galleryRepository: GalleryRepository by lazy {
        // Shared by every album use case in the fragment injections below, so they all work over
        // one repository object.
        GalleryRepository.GalleryRepositoryImpl(ilrangService, renewService, userPrefs, appPrefs)
    }

    private val trackingRepository: TrackingRepository by lazy {
        // Shared by reportUseCase() and by ProfileActivity's CheckUserViewable.
        TrackingRepository.TrackingRepositoryImpl(renewService, ilrangService, userPrefs)
    }

    /**
     * A new ManageMessageUseCaseImpl per call; ZenbeLioFragment calls it twice, so its getter and
     * its submitter each get their own.
     */
    private fun manageMessage() =
        appModule.provideManageMessageUseCase(ManageMessageUseCase.ManageMessageUseCaseImpl(renewService, ilrangService))

    /**
     * Each call builds a new UserBlockRepositoryImpl, wrapped by appModule, plus a fresh
     * chatRepository(); chat rooms, the chat list, the following and fan lists, publishing and the
     * profile screens use it.
     */
    private fun joinChatRoom() =
        JoinChatRoom(chatRepository(), appModule.provideUserBlockRepository(UserBlockRepository.UserBlockRepositoryImpl()), userPrefs)

    /**
     * A new ReportApiImpl over ilrangService per call; DetailSearchFragment calls it twice and so
     * gets two separate instances.
     */
    private fun reportApi() = ReportApi.ReportApiImpl(ilrangService)

    /**
     * Built over the shared trackingRepository, so every caller reports through the same
     * repository object.
     */
    private fun reportUseCase() = ReportUseCase(trackingRepository)

    /**
     * Builds a new CanShowSearchingPassUseCase per call; the screens below receive it under names
     * such as getMyProfile, injectMyDataRequest and injectOnlineStatusUseCase.
     */
    private fun myProfile() = CanShowSearchingPassUseCase(userRepository(), appPrefs)

    /** The view models that the screens below ask viewModelFactory for, beside the first four. */
    private fun screenViewModels(): Map<Class<*>, Provider<out ViewModel>> = mapOf(
        AccountVerifyViewModel::class.java to Provider {
            // Two use cases take both authRepository() and userRepository(), and the account
            // search takes only authRepository(); each one is a separate call.
            AccountVerifyViewModel(AccountVerificationUseCase(authRepository(), userRepository()),
                VerifyCertCode(authRepository(), userRepository()), SearchAccountsByCode(authRepository()))
        },
        GreetingViewModel::class.java to Provider {
            // The restricted-word check goes through userApi() and appPrefs, while both greeting
            // use cases go through userRepository().
            GreetingViewModel(RestrictWordCheckUseCase(userApi(), appPrefs), SendGreetingUseCase(userRepository()),
                GreetingUseCase(userRepository()), myProfile(), userPrefs)
        },
        VoiceGreetingViewModel::class.java to VoiceGreetingViewModelFactory.create({ context },
            { UploadFileUseCase(userRepository()) }, { SignUpUseCase(userRepository(), authRepository(), userPrefs) },
            { BgImagesUseCase(userRepository()) }, { SendGreetingUseCase(userRepository()) }, { loginUseCase() }),
        ChatRoomViewModel::class.java to ChatRoomViewModelFactory.create(
            { context }, { userPrefs }, { ChatMessageList(chatRepository(), userPrefs, appPrefs, chatPrefs) },
            { ChannelColorUseCase(chatRepository()) }, { FollowUseCase(userApi()) }, { UnfollowUseCase(userApi()) },
            { GetChatRoomUseCase(ChatRoomMapper(userPrefs), chatRepository(), userPrefs) },
            { ChannelExitUseCase(chatRepository()) }, { ChatReadUseCase(chatRepository()) },
            { ChatPinUpdateUseCase(chatRepository()) }, { DeleteMessageUseCase(chatRepository()) },
            { BlockUserUseCase(userApi(), appPrefs) }, { ChatWordRestrictUseCase(appPrefs, userPrefs) },
            { ChatSendUseCase(chatRepository(), userPrefs, context) }, { joinChatRoom() },
            { LeaveChatChannelUseCase(chatRepository()) }, { ProfileUseCase(userRepository()) },
            { rabbitMq }, { ChatMessageUseCase(userPrefs) },
            { ChatTranslationToggle(chatRepository()) }, { LeaveChannelUseCase(chatRepository()) },
            { ActionPopupUseCase(userApi(), userPrefs) }, { ChatGroupModifyUseCase(chatRepository()) },
            { ChatStatusUseCase(chatRepository()) }, { ChatMemoUseCase(chatRepository()) },
            { PartnerChatIdsUseCase(chatRepository()) }, { SendTargetUseCase(userApi()) }, { EntryMessageUseCase(userApi()) }
        ),
        HomeViewModel::class.java to Provider {
            // HomeRepositoryImpl is built straight over ilrangService here, whereas MainActivity's
            // SubPopupUseCase first passes it through appModule.provideHomeRepository.
            HomeViewModel(RenewHomeUseCase(HomeRepository.HomeRepositoryImpl(ilrangService)), reportUseCase(),
                GetMemberCategoryUseCase(userRepository()), userPrefs, appPrefs, CertStatusUseCase(userRepository()),
                CertGuideUrlUseCase(userPrefs, appPrefs), myProfile())
        },
        CategoryListViewModel::class.java to Provider {
            // Shares reportUseCase() and myProfile() with HomeViewModel; both are rebuilt per view
            // model, but reportUseCase() always sits on the one trackingRepository.
            CategoryListViewModel(CategoryProfileListUseCase(userRepository()), GetMemberCategoryUseCase(userRepository()),
                reportUseCase(), userPrefs, appPrefs, myProfile())
        },
        GroupMessageViewModel::class.java to Provider {
            // Tabs come from userRepository() and the target list from chatRepository(), so this
            // entry starts both chains.
            GroupMessageViewModel(context, MultiMessageTabUseCase(userRepository()), MultiMessageTargetListUseCase(chatRepository()))
        },
        app.signup.EmailVerifyViewModel::class.java to Provider {
            // Written with its full package, like app.signup.EmailVerifyFragment's injection
            // below; it differs from AccountVerifyViewModel by taking SignUpUseCase in place of
            // the account search.
            app.signup.EmailVerifyViewModel(AccountVerificationUseCase(authRepository(), userRepository()),
                VerifyCertCode(authRepository(), userRepository()), SignUpUseCase(userRepository(), authRepository(), userPrefs))
        },
        ProfileBoostingViewModel::class.java to Provider {
            // Both boosting use cases are built over separate userRepository() calls.
            ProfileBoostingViewModel(ProfileBoostUseCase(userRepository()), BoostingUseCase(userRepository()))
        },
        CertViewModel::class.java to Provider {
            // Takes the same first two use cases as AccountVerifyViewModel, without the account
            // search.
            CertViewModel(AccountVerificationUseCase(authRepository(), userRepository()), VerifyCertCode(authRepository(), userRepository()))
        },
        SignupViewModel::class.java to Provider {
            // Gets loginUseCase() called directly, whereas the VoiceGreetingViewModel entry
            // receives it as a lambda.
            SignupViewModel(SignUpUseCase(userRepository(), authRepository(), userPrefs), BgImagesUseCase(userRepository()),
                SendGreetingUseCase(userRepository()), loginUseCase())
        },
        ProfileImageViewModel::class.java to ProfileImageViewModelFactory.create({ context },
            { ProfileImageUpload(context, userRepository(), userPrefs) }),
        PurchaseViewModel::class.java to Provider { PurchaseViewModel(myProfile(), GetPurchasePins(userPrefs, storeRepository())) },
        GiftViewModel::class.java to GiftViewModelFactory.create({ ChatGiftsUseCase(chatRepository()) }, { myProfile() }),
        BlockUserViewModel::class.java to Provider { BlockUserViewModel(SendTargetUseCase(userApi()), BlockUserListUseCase(userApi())) },
    )

    /**
     * Reading viewModelFactory here builds the map on the first injection that needs it.
     */
    fun inject(activity: LoginActivity) {
        activity.appPref = appPrefs
        activity.viewModelFactory = viewModelFactory
    }

    /**
     * Each of these one-line screens gets nothing from this class but the shared factory.
     */
    fun inject(activity: SignupAgreementActivity) { activity.viewModelFactory = viewModelFactory }

    /**
     * Three separate injector-helper calls: the nickname check is a RestrictWordCheckUseCase over
     * userApi(), and the account update is an UpdateAccountInfo over authRepository().
     */
    fun inject(activity: SignupProfileActivity) {
        SignupProfileActivityInjector.injectSettings(activity, appPrefs)
        SignupProfileActivityInjector.injectNicknameRepository(activity, RestrictWordCheckUseCase(userApi(), appPrefs))
        SignupProfileActivityInjector.injectAccountRepository(activity, UpdateAccountInfo(authRepository()))
    }

    fun inject(activity: SignUpReviewActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(activity: CommonCertificationActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(activity: SignupMediaInfoActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(activity: RecordVoiceProfileActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(activity: RegisterProfileActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(activity: FirstGreetingActivity) { activity.viewModelFactory = viewModelFactory }

    /**
     * This is the app.ui.fragment EmailVerifyFragment. Kotlin picks the overload at compile time
     * from the argument's declared type, so a caller holding the other class reaches the next
     * function.
     */
    fun inject(fragment: EmailVerifyFragment) {
        fragment.appPref = appPrefs
        fragment.viewModelFactory = viewModelFactory
    }

    /**
     * The app.signup variant receives the same two fields from the same shared objects.
     */
    fun inject(fragment: app.signup.EmailVerifyFragment) {
        fragment.appPref = appPrefs
        fragment.viewModelFactory = viewModelFactory
    }

    /**
     * FieldBinder sets three fields; each use case makes its own authRepository() call, and the
     * post-sign-up use case also its own userRepository() call.
     */
    fun inject(fragment: SmsCheckFragment) {
        FieldBinder.setRequestSmsCertCode(fragment, RequestSmsCertCode(authRepository()))
        FieldBinder.setVerifySmsCertCode(fragment, VerifySmsCertCode(authRepository()))
        FieldBinder.setPostSignup(fragment, SignUpUseCase(userRepository(), authRepository(), userPrefs))
    }

    /**
     * Marked internal, so only code in the same module can call it.
     */
    internal fun inject(fragment: PurchasePinFragment) {
        fragment.getPurchasePins = GetPurchasePins(userPrefs, storeRepository())
        fragment.userPref = userPrefs
    }

    /**
     * Seven fields; verifyHelper gets a LogoutUseCase with the same inputs that SettingsActivity's
     * logout receives, but as a separate instance.
     */
    fun inject(activity: WebViewActivity) {
        activity.getPinExchangeUrl = CertGuideUrlUseCase(userPrefs, appPrefs)
        activity.getMyProfile = myProfile()
        activity.getPurchasePins = GetPurchasePins(userPrefs, storeRepository())
        activity.userPref = userPrefs
        activity.appPref = appPrefs
        activity.verifyHelper = LogoutUseCase(userRepository(), userPrefs, chatPrefs)
        activity.viewModelFactory = viewModelFactory
    }

    /**
     * The password change goes through the injector helper, while the factory is set by plain
     * assignment.
     */
    fun inject(activity: FindAccountChangePwdActivity) {
        FindAccountChangePwdInjector.injectChangePwdUseCase(activity, ChangePasswordUseCase(authRepository()))
        activity.viewModelFactory = viewModelFactory
    }

    /**
     * Expression body: returns whatever the injector call returns.
     */
    fun inject(activity: FindAccountIdListActivity) = FindAccountIdListInjector.injectUserSession(activity, appPrefs)

    /**
     * A new ChatMediaHelper per injection; imageMoreView receives a ChannelMessageUseCase over a
     * fresh chatRepository().
     */
    fun inject(activity: ChatActivity) {
        activity.viewModelFactory = viewModelFactory
        activity.userPref = userPrefs
        activity.chatGroupModifyUseCase = ChatGroupModifyUseCase(chatRepository())
        activity.imageMoreView = ChannelMessageUseCase(chatRepository())
        activity.mediaHelper = ChatMediaHelper()
    }

    /**
     * The menu dialog gets only the shared userPrefs here.
     */
    fun inject(dialog: ChatRoomMenuDialog) { dialog.userPref = userPrefs }

    fun inject(fragment: FavoriteMessageSettingFragment) { fragment.userPref = userPrefs }

    /**
     * Gets a fresh manageMessage() chain; no object is shared with ZenbeLioFragment's use cases.
     */
    fun inject(dialog: FavoriteMessageDialog) {
        dialog.getFavoriteTextMessages = GetFavoriteTextMessagesUseCase(manageMessage())
    }

    /**
     * The getter and the submitter each wrap their own manageMessage() call.
     */
    fun inject(fragment: ZenbeLioFragment) {
        fragment.getFavoriteTextMessages = GetFavoriteTextMessagesUseCase(manageMessage())
        fragment.submitFavoriteTextMessages = SubmitFavoriteTextMessagesUseCase(manageMessage())
    }

    fun inject(fragment: RecordVoiceFragment) { fragment.viewModelFactory = viewModelFactory }

    /**
     * Each of the two use cases takes a separate userApi() call.
     */
    fun inject(activity: ReportActivity) {
        activity.entryMessageUseCase = EntryMessageUseCase(userApi())
        activity.blockUserUseCase = BlockUserUseCase(userApi(), appPrefs)
    }

    /**
     * Passes a ChatPinUpdateUseCase over a fresh chatRepository() to the injector helper and
     * returns its result.
     */
    fun inject(activity: ChatPinSettingActivity) =
        ChatPinSettingInjector.injectField(activity, ChatPinUpdateUseCase(chatRepository()))

    /**
     * Gets the three shared stores, a translator over userApi(), and a translation cache over
     * appModule.provideStorage(), the same storage call that userApi() feeds its chat room.
     */
    fun inject(holder: ChatTranslateViewHolder) {
        holder.settings = userPrefs
        holder.chatPref = chatPrefs
        holder.prefs = appPrefs
        holder.postTranslate = TranslateMessage(userApi())
        holder.postTranslateCache = ChatTranslationUseCase(appModule.provideStorage(), chatPrefs, appPrefs)
    }

    /**
     * firstMessage is a UserIdRequestUseCase over chatRepository(); the other three fields are the
     * shared factory and stores.
     */
    fun inject(fragment: RenewHomeFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.userPref = userPrefs
        fragment.appPref = appPrefs
        fragment.firstMessage = UserIdRequestUseCase(chatRepository())
    }

    /**
     * filteredUserSearch here is a SearchUserUseCase, while DetailSearchFragment's field of the
     * same name gets a UserSearchUseCase.
     */
    fun inject(fragment: SearchResultFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.userPref = userPrefs
        fragment.appPref = appPrefs
        fragment.filteredUserSearch = SearchUserUseCase(reportApi())
    }

    /**
     * Each reportApi() call builds its own ReportApiImpl, so the two search use cases here do not
     * share one.
     */
    fun inject(fragment: DetailSearchFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.userPref = userPrefs
        fragment.appPref = appPrefs
        fragment.userSearchConditions = SearchInfoUseCase(reportApi())
        fragment.filteredUserSearch = UserSearchUseCase(reportApi())
        fragment.getMyProfile = myProfile()
    }

    /**
     * No view-model factory here: the fragment gets only myProfile() and appPrefs.
     */
    fun inject(fragment: SearchingPassFragment) {
        fragment.getMyProfile = myProfile()
        fragment.appPref = appPrefs
    }

    fun inject(activity: MemberCategoryListActivity) { activity.viewModelFactory = viewModelFactory }

    /**
     * Notice popups come from a MainBannerRepositoryImpl built over ilrangService, with no
     * appModule wrapper.
     */
    fun inject(activity: EventBannerListActivity) {
        activity.viewModelFactory = viewModelFactory
        activity.getNoticePopups = GetNoticePopupsUseCase(MainBannerRepository.MainBannerRepositoryImpl(ilrangService))
    }

    /**
     * All thirteen arguments go positionally to the injector helper, so their order must follow
     * its parameter list; rabbitMq, socket and chatSystemSender are the shared instances, not new
     * ones.
     */
    fun inject(activity: MainActivity) = MainActivityInjector.injectMembers(activity, deviceInfoUseCase(), myProfile(),
        ConfirmUseCase(userApi()), BooleanCheckUseCase(userApi()), GetDailyRewardUseCase(userRepository()),
        VerifyCodeUseCase(userApi()), rabbitMq, socket, chatSystemSender,
        SubPopupUseCase(appModule.provideHomeRepository(HomeRepository.HomeRepositoryImpl(ilrangService))),
        GetExitPopUp(userApi()), appPrefs, userPrefs)

    /**
     * Arguments are positional here too; the ChatGroupModifyUseCase built here is separate from
     * the one ChatActivity receives.
     */
    fun inject(fragment: ChatListFragment) = ChatListFragmentInjector.injectMembers(fragment, joinChatRoom(),
        BlockUserUseCase(userApi(), appPrefs), myProfile(), userPrefs, chatPrefs, GetChatGroupsUseCase(chatRepository()),
        ChatGroupListUseCase(chatRepository()), ChatGroupModifyUseCase(chatRepository()))

    /**
     * Six injector-helper setters; the block-status request is a BlockUserUseCase and the block
     * request a joinChatRoom(), each over its own chains.
     */
    fun inject(fragment: FollowingListFragment) {
        FollowingListFragment_MembersInjector.injectFolloweeListRequest(fragment, MyListUseCase(userApi()))
        FollowingListFragment_MembersInjector.injectFollowerListRequest(fragment, MyListPageUseCase(userApi()))
        FollowingListFragment_MembersInjector.injectOpenListRequest(fragment, OpenProfileListUseCase(userApi()))
        FollowingListFragment_MembersInjector.injectMyDataRequest(fragment, myProfile())
        FollowingListFragment_MembersInjector.injectBlockStatusRequest(fragment, BlockUserUseCase(userApi(), appPrefs))
        FollowingListFragment_MembersInjector.injectBlockRequest(fragment, joinChatRoom())
    }

    /**
     * The follow action gets a BlockUserUseCase and the block action a joinChatRoom().
     */
    fun inject(fragment: PublisherListFragment) {
        PublisherListFragment_MembersInjector.injectFollowAction(fragment, BlockUserUseCase(userApi(), appPrefs))
        PublisherListFragment_MembersInjector.injectBlockAction(fragment, joinChatRoom())
    }

    /**
     * Gets the same pair of types as PublisherListFragment, each built anew for this activity.
     */
    fun inject(activity: MyFansActivity) {
        MyFansActivityMembersInjector.injectMyListUseCase(activity, BlockUserUseCase(userApi(), appPrefs))
        MyFansActivityMembersInjector.injectChatUseCase(activity, joinChatRoom())
    }

    /**
     * Both publish screens here receive the shared chatEventSender, the same object that
     * ChatSessionFactory gets through chatRepository().
     */
    fun inject(activity: PublishActivity) = PublishActivityMembersInjector.injectListRefresher(activity, chatEventSender)

    fun inject(activity: PublisherChatroomActivity) =
        PublisherChatroomActivityMembersInjector.injectChatSender(activity, chatEventSender)

    /**
     * Four injector-helper setters; ChatSendUseCase takes the shared context as well as a fresh
     * chatRepository().
     */
    fun inject(activity: PublishPostActivity) {
        PublishPostActivityMembersInjector.injectStarSender(activity, PartnerChatIdsUseCase(chatRepository()))
        PublishPostActivityMembersInjector.injectChatCreator(activity, joinChatRoom())
        PublishPostActivityMembersInjector.injectGiftSender(activity, ChatSendUseCase(chatRepository(), userPrefs, context))
        PublishPostActivityMembersInjector.injectChatInfo(activity, userPrefs)
    }

    fun inject(activity: MultiMessageMemberListActivity) { activity.viewModelFactory = viewModelFactory }

    /**
     * SendMessageUseCase takes the shared context along with a fresh chatRepository().
     */
    fun inject(activity: MultiMessageSendActivity) {
        activity.postSendMultiMessage = SendMessageUseCase(chatRepository(), context)
    }

    fun inject(activity: ItemStoreActivity) { activity.viewModelFactory = viewModelFactory }

    fun inject(dialog: PurchaseGiftDialog) { dialog.viewModelFactory = viewModelFactory }

    fun inject(activity: BlockedUseListActivity) { activity.viewModelFactory = viewModelFactory }

    /**
     * Takes the same inputs as WebViewActivity's verifyHelper, but is a separate instance.
     */
    fun inject(activity: SettingsActivity) { activity.logout = LogoutUseCase(userRepository(), userPrefs, chatPrefs) }

    /**
     * A new OfferwallLauncher per injection, over the shared context and userPrefs.
     */
    fun inject(fragment: MyInfoFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.appPref = appPrefs
        fragment.offerwall = OfferwallLauncher(context, userPrefs)
    }

    /**
     * Reading and changing the visibility status use separate manageMessage() calls.
     */
    fun inject(fragment: ProfileVisibilityFragment) {
        fragment.getProfileVisibilityStatus = GetProfileVisibilityStatus(manageMessage())
        fragment.postProfileVisibilityStatus = ChangeVisibleIndexUseCase(manageMessage())
    }

    /**
     * Gets a ChangeVisibleIndexUseCase of the same type as ProfileVisibilityFragment's, as its own
     * instance.
     */
    fun inject(fragment: PreferenceSelectFragment) {
        fragment.postProfileVisibilityStatus = ChangeVisibleIndexUseCase(manageMessage())
        fragment.updatePreference = HomeUseCase(userRepository())
    }

    /**
     * Both setters write through userApi(), while the settings read goes through userRepository().
     */
    fun inject(fragment: PushSettingFragment) {
        fragment.changePushSetting = UpdateReceiveSetting(userApi())
        fragment.changeMarketingSMS = SetEnabledUseCase(userApi())
        fragment.getMyPushSettingInfo = GetMyPushSettingInfo(userRepository())
        fragment.userPref = userPrefs
    }

    /**
     * The withdraw field in this and the next two fragments is a ChatPreferenceToggleUseCase with
     * its own userRepository() call; all four withdraw fragments share userPrefs.
     */
    fun inject(fragment: WithdrawInformationFragment) {
        fragment.userPref = userPrefs
        fragment.withdraw = ChatPreferenceToggleUseCase(userRepository(), userPrefs)
        fragment.withdrawalProtect = WithdrawProtectUseCase(userRepository())
        fragment.appPref = appPrefs
    }

    /**
     * loseBenefitUseCase and the information screen's withdrawalProtect are both
     * WithdrawProtectUseCase, built separately.
     */
    fun inject(fragment: WithdrawLoseBenefitFragment) {
        fragment.loseBenefitUseCase = WithdrawProtectUseCase(userRepository())
        fragment.withdraw = ChatPreferenceToggleUseCase(userRepository(), userPrefs)
        fragment.userPref = userPrefs
    }

    /**
     * The benefit receiver and withdraw each make their own userRepository() call.
     */
    fun inject(fragment: WithdrawProtectBenefitFragment) {
        fragment.withdrawalProtectBenefitReceive = WithdrawProtectBenefitReceiveUseCase(userRepository())
        fragment.withdraw = ChatPreferenceToggleUseCase(userRepository(), userPrefs)
        fragment.userPref = userPrefs
    }

    /**
     * postDormancy here is a GetProfileUseCase over a fresh userRepository().
     */
    fun inject(fragment: WithdrawSleepFragment) {
        fragment.postDormancy = GetProfileUseCase(userRepository())
        fragment.userPref = userPrefs
        fragment.withdrawalProtectNeedCheck = WithdrawProtectUseCase(userRepository())
    }

    /**
     * Three injector calls: a status updater over userApi(), a data loader from myProfile(), and a
     * word checker over userRepository().
     */
    fun inject(activity: DescriptionActivity) {
        DescriptionActivityInjector.injectStatusUpdater(activity, RestrictWordCheckUseCase(userApi(), appPrefs))
        DescriptionActivityInjector.injectMyDataLoader(activity, myProfile())
        DescriptionActivityInjector.injectWordChecker(activity, WordCheckUseCase(userRepository()))
    }

    fun inject(activity: FeedbackActivity) = FeedbackActivityMembersInjector.injectUserSession(activity, userPrefs)

    /**
     * The presenter slot receives a GetFeedbackMessageUseCase over userApi().
     */
    fun inject(activity: FeedbackChatActivity) {
        FeedbackChatActivityMembersInjector.injectPresenter(activity, GetFeedbackMessageUseCase(userApi()))
        FeedbackChatActivityMembersInjector.injectUserProfile(activity, userPrefs)
    }

    /**
     * One field is the shared appPrefs, the other a CertGuideUrlUseCase built from both shared
     * stores; no repository is built.
     */
    fun inject(activity: PinManagementActivity) {
        PinManagementInjector.injectHelper(activity, appPrefs)
        PinManagementInjector.injectGateway(activity, CertGuideUrlUseCase(userPrefs, appPrefs))
    }

    /**
     * appPrefs is set as the currency-rate provider, and an explain-messages use case over
     * userApi() as the request sender.
     */
    fun inject(activity: ExchangeApplicationActivity) {
        ExchangeActivityInjector.setCurrencyRateProvider(activity, appPrefs)
        ExchangeActivityInjector.setRequestSender(activity, GetExchangeExplainMessages(userApi()))
    }

    /**
     * Both preference activities use injectFieldD and injectFieldE, but with different types: a
     * HomeUseCase and userPrefs here, and a ProfileUseCase and an ActionPopupUseCase in the next
     * one.
     */
    fun inject(activity: PreferenceActivity) {
        PreferenceInjector.injectFieldD(activity, HomeUseCase(userRepository()))
        PreferenceInjector.injectFieldE(activity, userPrefs)
    }

    fun inject(activity: OtherPreferenceActivity) {
        OtherPreferenceInjector.injectFieldD(activity, ProfileUseCase(userRepository()))
        OtherPreferenceInjector.injectFieldE(activity, ActionPopupUseCase(userApi(), userPrefs))
    }

    fun inject(dialog: FemaleReviewDialog) { dialog.doFemaleReview = SetActionUseCase(userApi(), userPrefs) }

    /**
     * All three album use cases share galleryRepository.
     */
    fun inject(fragment: FemaleOwnAlbumFragment) {
        fragment.fetchFemaleOwnAlbumList = FetchFemaleOwnAlbumList(galleryRepository)
        fragment.purchaseSpecialAlbum = ToggleCelebFollow(galleryRepository)
        fragment.likeSpecialAlbum = CheckAlbumPurchase(galleryRepository)
    }

    fun inject(fragment: PurchasedAlbumFragment) {
        fragment.fetchPurchasedAlbumList = FetchPurchasedAlbumList(galleryRepository)
        fragment.likeSpecialAlbum = CheckAlbumPurchase(galleryRepository)
    }

    /**
     * CompressPhotoUseCase also takes the shared context.
     */
    fun inject(fragment: ZalvoDorFragment) {
        fragment.uploadGalleryImage = CompressPhotoUseCase(galleryRepository, context)
        fragment.specialAlbum = PostCreateUseCase(galleryRepository)
    }

    /**
     * Listing, status change and deletion all go through the shared galleryRepository.
     */
    fun inject(fragment: ZalvoDorManagementFragment) {
        fragment.fetchZalvoDorAlbumList = FetchZalvoDorAlbums(galleryRepository)
        fragment.changeZalvoDorAlbumStatus = UpdateAlbumOpen(galleryRepository)
        fragment.deleteZalvoDorAlbum = DeleteAlbum(galleryRepository)
    }

    fun inject(activity: ProfileBoostActivity) {
        activity.userPref = userPrefs
        activity.viewModelFactory = viewModelFactory
    }

    /** The background picker has no fields to fill. */
    @Suppress("UNUSED_PARAMETER")
    fun inject(activity: ProfileBackgroundImageChangeActivity) = Unit

    /**
     * Seven injector-helper setters; appPrefs is the only shared store passed, and
     * CheckUserViewable reads the shared trackingRepository.
     */
    fun inject(activity: ProfileActivity) {
        ProfileActivityInjector.injectBlockUseCase(activity, joinChatRoom())
        ProfileActivityInjector.injectReportUseCase(activity, BlockUserUseCase(userApi(), appPrefs))
        ProfileActivityInjector.injectVoiceUseCase(activity, ActionPopupUseCase(userApi(), userPrefs))
        ProfileActivityInjector.injectProfileUseCase(activity, CheckUserViewable(trackingRepository))
        ProfileActivityInjector.injectOnlineStatusUseCase(activity, myProfile())
        ProfileActivityInjector.injectUserInfoUseCase(activity, ProfileUseCase(userRepository()))
        ProfileActivityInjector.injectPendingRequest(activity, appPrefs)
    }

    /**
     * Written with its full package; only the block use case is filled.
     */
    fun inject(fragment: app.ui.fragment.ImageDetailFragment) { fragment.blockUserUseCase = BlockUserUseCase(userApi(), appPrefs) }

    /**
     * Six fields through ProfileFieldInjector, three of them over fresh chatRepository() chains;
     * reportUseCase() reads the shared trackingRepository.
     */
    fun inject(presenter: OtherFemaleProfilePresenter) {
        ProfileFieldInjector.injectUserRepository(presenter, PartnerChatIdsUseCase(chatRepository()))
        ProfileFieldInjector.injectFollowRepository(presenter, reportUseCase())
        ProfileFieldInjector.injectAlbumRepository(presenter, myProfile())
        ProfileFieldInjector.injectStarRepository(presenter, joinChatRoom())
        ProfileFieldInjector.injectChatRepository(presenter, ChatSendUseCase(chatRepository(), userPrefs, context))
        ProfileFieldInjector.injectAuthRepository(presenter, userPrefs)
    }
}
