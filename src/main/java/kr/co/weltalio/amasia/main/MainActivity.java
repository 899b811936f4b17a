/*
 * Main screen with four pager tabs: home, following list, chat list and my info, in the index
 * order of createFragments and tabViews. onCreate first checks the login, then builds the tabs and
 * registers a connectivity receiver, which reconnects the socket and RabbitMQ when the network
 * returns. It then shows queued account notifications and the register dialog, loads popup
 * notices, handles the launch intent and connects. onResume and onPause attach and remove the
 * chat-list and MQ listeners, sync the language once per completed request and check for a
 * reward-complete popup. EventBus RefreshEvents drive both fragment refreshes and the red-dot
 * badges, and back on the home tab runs the exit-popup flow.
 */
package kr.co.weltalio.amasia.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.usecase.BaseUseCase;
import app.usecase.BooleanCheckUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ConfirmUseCase;
import app.usecase.DeviceInfoUseCase;
import app.usecase.GetDailyRewardUseCase;
import app.usecase.GetExitPopUp;
import app.usecase.Result;
import app.usecase.SubPopupUseCase;
import app.usecase.VerifyCodeUseCase;

import app.dialog.SubPopupDialog;
import app.dialog2.ExitConfirmDialog;
import app.dialog2.InfoDialog;
import app.dialog2.MessageDialog;
import app.dialog2.ProfileMenuDialog;

import app.config.ApiUrls;
import app.config.Brand;
import app.log.DebugLogger;
import app.messaging.ChatSystemSender;
import app.messaging.RabbitMqClient;
import app.messaging.SocketClient;
import app.model.ChatEventType;
import app.model.DeepLinkType;
import app.model.TabType;
import app.pref.AppPrefs;
import app.pref.UserPrefs;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.honey.yeobo.R;
import com.weltalio.EventLogger;
import com.weltalio.GlobalApplication;
import com.weltalio.model.Fcm;
import com.weltalio.model.MyData;
import com.weltalio.model.RewardEvent;
import com.weltalio.model.SubPopup;
import com.weltalio.model.eventbus.ChangeTabEventBus;
import com.weltalio.model.response.ActionExitPopUpDetailResponse;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.activity.MainViewPagerActivity;
import com.weltalio.ui.activity.SplashActivity;
import com.weltalio.ui.activity.WebViewActivity;

import session.AppSession;
import app.config.BuildConfigs;
import common.DeepLinkParser;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import javax.inject.Inject;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.publish.PublishInfoDialog;
import kr.co.weltalio.amasia.common.publish.SubscriptionManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListFragment;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingListFragment;
import kr.co.weltalio.amasia.model.NotificationModel;
import kr.co.weltalio.amasia.model.PopupNoticeModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.NetworkStateReceiver;
import kr.co.weltalio.amasia.network.RefreshEvent;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMDateUtil;
import kr.co.weltalio.amasia.util.AmasiaPreferences;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.IgaworksUtil;
import kr.co.weltalio.amasia.util.RewardChecker;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;
import kr.co.weltalio.amasia.util.dialog.CommonDialog;
import kr.co.weltalio.amasia.util.dialog.NoticeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.fragment.MyInfoFragment;
import app.ui.fragment.RenewHomeFragment;

/**
 * Implements RabbitMqClient.MessageListener via onEvent, which onResume registers with mqClient
 * and onPause removes.
 */
public class MainActivity extends MainViewPagerActivity implements RabbitMqClient.MessageListener {

    /**
     * Runs once at the end of onCreate, and its result is dropped.
     */
    @Inject
    DeviceInfoUseCase startupTask;

    /**
     * Sent with false after the register-unblock dialog's OK button. A MyData result can open a
     * mission-event web page.
     */
    @Inject
    CanShowSearchingPassUseCase profileRequests;

    /**
     * Confirms the action behind each exit-popup button, sending the popup's type and action_no
     * before the button's target opens.
     */
    @Inject
    ConfirmUseCase actionRequests;

    /**
     * Run from the socket listener added in connectSocketAndMq. A Boolean result triggers
     * notificationPoller.sendSessionRefresh.
     */
    @Inject
    BooleanCheckUseCase errorHandler;

    /**
     * Read by DailyRewardCallback after a language sync succeeds.
     */
    @Inject
    GetDailyRewardUseCase rewardRequests;

    /**
     * Only run when the push payload carries a non-null mkt value, and its result is dropped.
     */
    @Inject
    VerifyCodeUseCase marketingRequests;

    @Inject
    RabbitMqClient mqClient;

    @Inject
    SocketClient socketClient;

    /**
     * Only its sendSessionRefresh is used here, from onLoginBonusChecked.
     */
    @Inject
    ChatSystemSender notificationPoller;

    @Inject
    SubPopupUseCase subPopupRequests;

    /**
     * Queried from onBackPressed when the pager is on tab 0.
     */
    @Inject
    GetExitPopUp exitPopupRequests;

    /**
     * onResume reads the startup reward event for the user's gender from this.
     */
    @Inject
    AppPrefs settings;

    /**
     * Holds the stored user. Its copy and AppSession's user are updated side by side in several
     * methods.
     */
    @Inject
    UserPrefs session;

    /**
     * Four tab header views, indexed 0 to 3 like the fragments. They stay null until initTabs, so
     * selectTab and updateRedDot must not run before onCreate gets that far.
     */
    private View[] tabViews;

    /**
     * Last index passed to selectTab. It starts at 0, so initTabs highlights the home tab on first
     * creation.
     */
    private int currentTab = 0;

    /**
     * Only created after ensureLoggedIn passes in onCreate, which is why onDestroy checks it for
     * null before unregistering.
     */
    private NetworkStateReceiver networkReceiver = null;

    /**
     * Set to true when an exit-popup result arrives in requestExitPopup.
     */
    private boolean popupShowing = false;

    /**
     * Starts true so the first onResume syncs the language. onResume clears it before sending, and
     * DailyRewardCallback sets it again on success or failure, so at most one sync is in flight.
     */
    private boolean langSyncPending = true;

    /**
     * When connectivity returns, reconnects both the socket and RabbitMQ. A lost connection
     * triggers nothing.
     */
    private NetworkStateReceiver.ConnectionListener networkListener = new NetworkStateReceiver.ConnectionListener() {
        @Override
        public void onConnected() {
            triggerSocketConnect(MainActivity.this);
        }

        @Override
        public void onDisconnected() {
        }
    };

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Highlights the tab and posts a RefreshEvent for it on every page change, including
            // swipes and changeTab.
            triggerSelectTab(MainActivity.this, i);
            refreshTab(i);
            // Index 3 is the my-info tab. Its popup notices are fetched again each time it is
            // selected.
            if (i == 3) {
                triggerPopupNotices(MainActivity.this);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // Keeps the pager on its page when the user starts dragging.
            if (i == 1) getViewPagerView().setCurrentItem(getViewPagerView().getCurrentItem());
        }
    };

    private Queue pendingQueue = new LinkedList<>();

    // Accessors used by the listener classes of this package.
    static void setLangSyncPending(MainActivity activity, boolean pending) {
        activity.langSyncPending = pending;
    }

    static void triggerPopupNotices(MainActivity activity) {
        activity.showPopupNotices();
    }

    static void triggerMarkSubPopup(MainActivity activity) {
        activity.markSubPopupShown();
    }

    static void triggerSelectTab(MainActivity activity, int index) {
        activity.selectTab(index);
    }

    static void triggerSocketConnect(MainActivity activity) {
        activity.connectSocketAndMq();
    }

    /**
     * Errors are dropped. A SubPopup result goes to showSubPopup, which decides whether anything
     * appears.
     */
    private Unit requestSubPopup(Result result) {
        result.fold(e -> ignoreSubPopupError((Exception) e), dto -> showSubPopup((SubPopup) dto));
        return null;
    }

    private Object showSubPopup(SubPopup dto) {
        if (dto.is_show()) {
            // MainSubPopupListener records the popup as shown when the user cancels it or opens
            // its link, which keeps isSubPopupNeeded from asking again.
            var dialog = new SubPopupDialog(this, dto, new MainSubPopupListener(this));
            dialog.show();
        }
        return null;
    }

    /**
     * These handlers, through noopNewbieTask, discard the result, so those requests run
     * fire-and-forget and their outcome never reaches the screen.
     */
    private static Unit noopMarketingTask(Result result) {
        return null;
    }

    private static Unit noopStartupTask(Result result) {
        return null;
    }

    private static Unit noopFreeChargeTask(Result result) {
        return null;
    }

    private static Object ignoreSubPopupError(Exception error) {
        return null;
    }

    private static Unit noopNotReceiveTask(Result result) {
        return null;
    }

    private static Unit noopWelcomeTask(Result result) {
        return null;
    }

    private static Unit noopNewbieTask(Result result) {
        return null;
    }

    /**
     * The confirm request is queued, then the click is logged and the profile of getProfile_userId
     * opens right away, without waiting for the confirm result.
     */
    private void handleNewbieAction(ActionExitPopUpDetailResponse response) {
        actionRequests.executeWith(
                new ConfirmUseCase.ConfirmRequest(response.getType(), response.getAction_no()),
                result -> noopNewbieTask((Result) result)
        );
        EventLogger.INSTANCE.trackExitClick();
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        profileIntent.putExtra("INTENT_PROFILE_ACTIVITY", response.getProfile_userId());
        startActivity(profileIntent);
    }

    /**
     * Same flow as the newbie action, but it opens getButton_action in a WebViewActivity with an
     * empty title.
     */
    private void handleWelcomeAction(ActionExitPopUpDetailResponse response) {
        actionRequests.executeWith(
                new ConfirmUseCase.ConfirmRequest(response.getType(), response.getAction_no()),
                result -> noopWelcomeTask((Result) result)
        );
        EventLogger.INSTANCE.trackExitClick();
        WebViewActivity.Companion.start(this, "", response.getButton_action());
    }

    private void handleNotReceiveAction(ActionExitPopUpDetailResponse response) {
        actionRequests.executeWith(
                new ConfirmUseCase.ConfirmRequest(response.getType(), response.getAction_no()),
                result -> noopNotReceiveTask((Result) result)
        );
        EventLogger.INSTANCE.trackExitClick();
        WebViewActivity.Companion.start(this, "", response.getButton_action());
    }

    /**
     * After confirming and logging, the free-charge button hands off to
     * IgaworksUtil.showIgworksAdpopcornActivity.
     */
    private void handleFreeChargeAction(ActionExitPopUpDetailResponse response) {
        actionRequests.executeWith(
                new ConfirmUseCase.ConfirmRequest(response.getType(), response.getAction_no()),
                result -> noopFreeChargeTask((Result) result)
        );
        EventLogger.INSTANCE.trackExitClick();
        IgaworksUtil.showIgworksAdpopcornActivity(this);
    }

    /**
     * Failure branch of the exit-popup request, so if the popup cannot be fetched, pressing back
     * on the home tab ends the process.
     */
    private static Object exitApp(Exception error) {
        System.exit(0);
        return null;
    }

    // Shows the exit popup for the returned kind; without a popup the app exits.
    private Object handleExitPopupResult(GetExitPopUp.Response dto) {
        ActionExitPopUpDetailResponse popUp = dto.getPopUpResponse();
        // A response without popup details exits immediately.
        if (popUp == null) {
            System.exit(0);
        }

        EventLogger.INSTANCE.trackExitView();

        var kind = dto.getKind();
        // Each known kind builds its own dialog type with the title, bottom title and button name.
        // The newbie dialog also gets the profile title and image. The dialog's button runs the
        // matching handle…Action method with the same popUp. An unlisted kind exits the process.
        switch (kind) {
            case Newbie: {
                var profileDialog = new ProfileMenuDialog(this, new ProfileMenuDialog.Data(
                        popUp.getTitle(),
                        popUp.getProfile_title(),
                        popUp.getBottom_title(),
                        popUp.getProfile_img(),
                        popUp.getButton_name()
                ), () -> handleNewbieAction(popUp));
                profileDialog.show();
                break;
            }
            case Welcome: {
                var welcomeDialog = new MessageDialog(this, new MessageDialog.Data(
                        popUp.getTitle(),
                        popUp.getBottom_title(),
                        popUp.getButton_name()
                ), () -> handleWelcomeAction(popUp));
                welcomeDialog.show();
                break;
            }
            case FreeCharge: {
                var chargeDialog = new ExitConfirmDialog(this, new ExitConfirmDialog.Data(
                        popUp.getTitle(),
                        popUp.getBottom_title(),
                        popUp.getButton_name()
                ), () -> handleFreeChargeAction(popUp));
                chargeDialog.show();
                break;
            }
            case NotReceive: {
                var notReceiveDialog = new InfoDialog(this, new InfoDialog.Data(
                        popUp.getTitle(),
                        popUp.getBottom_title(),
                        popUp.getButton_name()
                ), () -> handleNotReceiveAction(popUp));
                notReceiveDialog.show();
                break;
            }
            default:
                System.exit(0);
                break;
        }
        return null;
    }

    /**
     * Marks the popup state before folding. Errors exit through exitApp, and success goes to
     * handleExitPopupResult.
     */
    private Unit requestExitPopup(Result result) {
        popupShowing = true;
        result.fold(
                e -> exitApp((Exception) e),
                dto -> handleExitPopupResult((GetExitPopUp.Response) dto)
        );
        return null;
    }

    private static Object ignoreMyDataError(Exception error) {
        return null;
    }

    private Object handleMissionEvent(MyData dto) {
        // Both checks are needed: the flag alone does not prove a MissionEvent object is present
        // to read the link from.
        if (dto.getHasMissionEvent() && dto.getMissionEvent() != null) {
            WebViewActivity.Companion.start(this, "", dto.getMissionEvent().getEventLink());
        }
        return null;
    }

    /**
     * Errors are dropped, and a MyData result is checked for a mission event.
     */
    private Unit requestMyData(Result result) {
        result.fold(
                e -> ignoreMyDataError((Exception) e),
                dto -> handleMissionEvent((MyData) dto)
        );
        return null;
    }

    /**
     * OK handler of the unblock dialog that onCreate shows after registration.
     */
    private void onUnblockConfirmed(View v) {
        profileRequests.executeWith(
                new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false),
                result -> requestMyData((Result) result)
        );
    }

    /**
     * Called on a fresh thread from onDestroy, keeping the MQ disconnect off the main thread.
     */
    private void disconnectMq() {
        mqClient.disconnect();
    }

    /**
     * Called on a fresh thread from connectSocketAndMq, keeping the MQ connect off the main
     * thread.
     */
    private void connectMq() {
        mqClient.connect();
    }

    /**
     * Runs from onCreate and from each network reconnect. The MQ connect starts on a new thread
     * every call, while the socket connects and gains a listener only when it reports itself not
     * connected.
     */
    private void connectSocketAndMq() {
        DebugLogger.INSTANCE.logFunction("MainActivity", "socketAndMqConnect", "Called");
        new Thread(() -> connectMq()).start();
        boolean connected = socketClient.isConnected();
        if (!connected) {
            socketClient.connect();
            // A listener is added after every fresh connect, and each of its callbacks runs
            // handleSocketError.
            socketClient.addListener(s -> handleSocketError(s));
        } else {
            DebugLogger.INSTANCE.logFunction("MainActivity", "socketAndMqConnect", "appSocket.isConnected() == true");
        }
    }

    /**
     * Runs errorHandler with no input. Any successful Boolean result leads to a session refresh,
     * and errors are dropped.
     */
    private void handleSocketError(Socket s) {
        errorHandler.executeWith(
                new BaseUseCase.None(),
                result -> requestLoginBonus((Result) result)
        );
    }

    private static Object ignoreLoginBonusError(Exception error) {
        return null;
    }

    /**
     * The Boolean value is not inspected. Success of the check alone triggers the refresh.
     */
    private Object onLoginBonusChecked(Boolean noBonus) {
        notificationPoller.sendSessionRefresh();
        return null;
    }

    private Unit requestLoginBonus(Result result) {
        result.fold(
                e -> ignoreLoginBonusError((Exception) e),
                dto -> onLoginBonusChecked((Boolean) dto)
        );
        return null;
    }

    /**
     * A count of 0 or less hides the badge. Above 99 it is capped, so 150 shows "99+" while 7
     * shows "7".
     */
    private static void setRedDotCount(int count, TextView view) {
        if (count <= 0) {
            view.setText(null);
            view.setVisibility(View.GONE);
        } else {
            view.setText((count > 99) ? "99+" : String.valueOf(count));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position becomes a TabType via fromCode, so 2 maps to whatever type has code 2. This
     * activity's own setRedDot also receives the event and updates that tab's badge from it.
     */
    public void refreshTab(int position) {
        EventBus.getDefault().post(new RefreshEvent(TabType.Companion.fromCode(position)));
        DebugLogger.INSTANCE.logMessage("MainActivity", "refresh", "postion : " + position);
    }

    /**
     * The counterpart of isSubPopupNeeded. Women get a permanent flag, so the popup is marked once
     * for good. Men get today's yyyyMMdd date, so the popup is suppressed only until the date
     * changes.
     */
    private void markSubPopupShown() {
        if (session.isUserGenderIsFemale()) {
            AmasiaPreferences.getInstance().setBoolean("FEMALE_SUBPOPUP", true);
        } else {
            AmasiaPreferences.getInstance().setString(
                    "MALE_SUBPOPUP",
                    AMDateUtil.getCurrent("yyyyMMdd")
            );
        }
    }

    /**
     * All four headers come from the same layout, and only their titles and icons set later tell
     * them apart. Titles are set before selectTab so the colour change applies to filled views.
     */
    private void initTabs() {
        tabViews = new View[4];

        tabViews[0] = getLayoutInflater().inflate(R.layout.main_actionbar_tap, null);
        tabViews[1] = getLayoutInflater().inflate(R.layout.main_actionbar_tap, null);
        tabViews[2] = getLayoutInflater().inflate(R.layout.main_actionbar_tap, null);
        tabViews[3] = getLayoutInflater().inflate(R.layout.main_actionbar_tap, null);

        initTabTitles();

        selectTab(currentTab);
    }

    /**
     * Every title is reset to grey_60 before the chosen one gets grey_90, so exactly one tab looks
     * active. The index must be 0 to 3, or tabViews[index] throws. currentTab is updated only
     * after the views.
     */
    private void selectTab(int index) {
        ((TextView) tabViews[0].findViewById(R.id.tap_titleview))
                .setTextColor(ContextCompat.getColor(this, R.color.grey_60));
        ((TextView) tabViews[1].findViewById(R.id.tap_titleview))
                .setTextColor(ContextCompat.getColor(this, R.color.grey_60));
        ((TextView) tabViews[2].findViewById(R.id.tap_titleview))
                .setTextColor(ContextCompat.getColor(this, R.color.grey_60));
        ((TextView) tabViews[3].findViewById(R.id.tap_titleview))
                .setTextColor(ContextCompat.getColor(this, R.color.grey_60));

        ((TextView) tabViews[index].findViewById(R.id.tap_titleview))
                .setTextColor(ContextCompat.getColor(this, R.color.grey_90));

        updateTabIcons(index);

        currentTab = index;
    }

    /**
     * Each case sets all four icons, so the previous on icon is always replaced. An index outside
     * 0 to 3 leaves the icons untouched.
     */
    private void updateTabIcons(int index) {
        switch (index) {
            case 0:
                ((ImageView) tabViews[0].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_home_on);
                ((ImageView) tabViews[1].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_memberlist_off);
                ((ImageView) tabViews[2].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_chatlist_off);
                ((ImageView) tabViews[3].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_myinfo_off);
                break;
            case 1:
                ((ImageView) tabViews[0].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_home_off);
                ((ImageView) tabViews[1].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_memberlist_on);
                ((ImageView) tabViews[2].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_chatlist_off);
                ((ImageView) tabViews[3].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_myinfo_off);
                break;
            case 2:
                ((ImageView) tabViews[0].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_home_off);
                ((ImageView) tabViews[1].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_memberlist_off);
                ((ImageView) tabViews[2].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_chatlist_on);
                ((ImageView) tabViews[3].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_myinfo_off);
                break;
            case 3:
                ((ImageView) tabViews[0].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_home_off);
                ((ImageView) tabViews[1].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_memberlist_off);
                ((ImageView) tabViews[2].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_chatlist_off);
                ((ImageView) tabViews[3].findViewById(R.id.tabicon_imageview))
                        .setImageResource(R.drawable.maintab_myinfo_on);
                break;
            default:
                break;
        }
    }

    /**
     * The visible argument is not passed on. The update is posted to the badge view's queue, so it
     * runs on the main thread even when an event arrives from elsewhere.
     */
    private void updateRedDot(int index, int count, boolean visible) {
        TextView view = tabViews[index].findViewById(R.id.red_dot_textview);
        view.post(() -> setRedDotCount(count, view));
    }

    private void showSubPopupIfNeeded() {
        if (isSubPopupNeeded()) {
            subPopupRequests.executeWith(
                    new SubPopupUseCase.SubPopupRequest(""),
                    result -> requestSubPopup((Result) result)
            );
        }
    }

    /**
     * For a man the saved value is compared with today's yyyyMMdd string: if nothing is saved, or
     * the saved value is from an earlier day, the popup is needed again. For a woman it is needed
     * until the flag is set.
     */
    private boolean isSubPopupNeeded() {
        boolean needed;
        if (session.isUserGenderIsFemale()) {
            needed = !AmasiaPreferences.getInstance().getBoolean("FEMALE_SUBPOPUP");
        } else {
            String saved = AmasiaPreferences.getInstance().getString("MALE_SUBPOPUP");
            needed = !AMDateUtil.getCurrent("yyyyMMdd").equals(saved);
        }
        return needed;
    }

    private void updateLanguage() {
        // Traditional Chinese is told apart from Simplified by script: language "zh" with script
        // "Hant" becomes "zh-TW", while "zh" with any other script is sent as plain "zh".
        String lang = Locale.getDefault().getLanguage();
        if ("zh".equals(lang) && "Hant".equals(Locale.getDefault().getScript())) {
            lang += "-TW";
        }

        // AppSession's user can be null here, so it is checked separately from the UserPrefs user,
        // which is saved back with setUser.
        if (AppSession.getInstance().user != null) {
            AppSession.getInstance().user.setLang(lang);
        }

        if (session.getUser() != null) {
            UserModel user = session.getUser();
            user.setLang(lang);
            session.setUser(user);
        }

        // The reply goes to DailyRewardCallback, which sets langSyncPending again and may grant
        // the daily reward.
        ApiClient.instance.getApi()
                .updateLastLoggedInTime(session.getUserId(), lang)
                .enqueue(new DailyRewardCallback(this));
    }

    private void showPublishInfo() {
        // Only shown when there is at least one subscription. It passes 1 and the publisher ids,
        // while handleNotifications passes 2 or 3 with message arrays.
        if (SubscriptionManager.getInstance().getSubscribes().size() > 0) {
            new PublishInfoDialog(
                    this,
                    1,
                    SubscriptionManager.getInstance().getPublisherUserIds()
            ).show();
        }
    }

    private void initTabTitles() {
        // Compares the literal "yeobo" with each listed brand's flavor. If any of them matches,
        // tab 0 gets the member-list title, and otherwise the grid member-list title. The other
        // three titles are fixed.
        if ("yeobo".equals(Brand.DATEGLOBE.getFlavor())
                || "yeobo".equals(Brand.GLOW.getFlavor())
                || "yeobo".equals(Brand.DAYTALK.getFlavor())
                || "yeobo".equals(Brand.DAYTALK_ONESTORE.getFlavor())
                || "yeobo".equals(Brand.AHING.getFlavor())
                || "yeobo".equals(Brand.AHING_ONESTORE.getFlavor())
                || "yeobo".equals(Brand.KMATE.getFlavor())
                || "yeobo".equals(Brand.KMATE_ONESTORE.getFlavor())
                || "yeobo".equals(Brand.ILRANG.getFlavor())
                || "yeobo".equals(Brand.YEOBO.getFlavor())
                || "yeobo".equals(Brand.HOBBY_TALK.getFlavor())) {
            ((TextView) tabViews[0].findViewById(R.id.tap_titleview))
                    .setText(getString(R.string.main_tab_member_list));
        } else {
            ((TextView) tabViews[0].findViewById(R.id.tap_titleview))
                    .setText(getString(R.string.main_tab_grid_member_list));
        }
        ((TextView) tabViews[1].findViewById(R.id.tap_titleview))
                .setText(getString(R.string.main_tab_interest_member_list));
        ((TextView) tabViews[2].findViewById(R.id.tap_titleview))
                .setText(getString(R.string.main_tab_chat_list));
        ((TextView) tabViews[3].findViewById(R.id.tap_titleview))
                .setText(getString(R.string.main_tab_my_info));
    }

    /**
     * Order must match the tab headers and indices used elsewhere: refreshes target index 2 for
     * the chat list, and onPageSelected treats 3 as my info.
     */
    private Fragment[] createFragments() {
        Fragment[] fragments = new Fragment[4];
        fragments[0] = new RenewHomeFragment();
        fragments[1] = new FollowingListFragment();
        fragments[2] = new ChatListFragment();
        fragments[3] = new MyInfoFragment();
        return fragments;
    }

    private void handleIntent(Intent intent) {
        // Stores the intent as current even when it has no push payload, so later getIntent calls
        // see it.
        setIntent(intent);

        Fcm fcm;
        // API 33 added the class-typed getParcelableExtra, and older levels need the untyped
        // overload.
        if (Build.VERSION.SDK_INT >= 33) {
            fcm = intent.getParcelableExtra("fcm", Fcm.class);
        } else {
            fcm = intent.getParcelableExtra("fcm");
        }
        if (fcm == null) return;

        DebugLogger.INSTANCE.logMessage(
                getClass().getName(),
                "goToPushAction",
                fcm.toString()
        );

        // The marketing code is reported before the action type is checked, so even a NONE push
        // sends it.
        if (fcm.getMkt() != null) {
            marketingRequests.executeWith(
                    new VerifyCodeUseCase.VerifyCodeRequest(fcm.getMkt()),
                    result -> noopMarketingTask((Result) result)
            );
        }

        if (fcm.getActionType() == DeepLinkType.NONE) return;

        // Only CHAT, which opens the sender's chat, and WEBVIEW, which opens the URL, navigate.
        // Other non-NONE types do nothing here.
        if (fcm.getActionType() == DeepLinkType.CHAT) {
            ChatActivity.Companion.start(this, fcm.getSenderId());
        } else if (fcm.getActionType() == DeepLinkType.WEBVIEW) {
            WebViewActivity.Companion.start(this, "", fcm.getUrl());
        }
    }

    /**
     * Login is judged only by AppSession's user. When it is missing, both sessions are cleared and
     * SplashActivity opens as a new, cleared task. The call starts from the application context,
     * which requires FLAG_ACTIVITY_NEW_TASK. Callers must stop on false.
     */
    private boolean ensureLoggedIn() {
        if (AppSession.getInstance().user == null) {
            AppSession.getInstance().clear();
            session.clear();

            Intent intent = new Intent(GlobalApplication.getInstance(), SplashActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            GlobalApplication.getInstance().startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Subscribed on the main thread, so the pager can be moved directly. Moving it fires
     * onPageSelected, which highlights and refreshes the new tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(ChangeTabEventBus bus) {
        DebugLogger.INSTANCE.logMessage(
                getClass().getSimpleName(),
                "changeTab",
                "" + bus.getTab().name()
        );
        getViewPagerView().setCurrentItem(bus.getTab().getCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        DebugLogger.INSTANCE.logMessage(getClass().getSimpleName(), "onBackPressed", "called!!");

        // Only tab 0 leads to the exit popup. From any other tab, the first back press returns
        // home and a second one starts the exit flow.
        if (getViewPagerView().getCurrentItem() == 0) {
            exitPopupRequests.executeWith(
                    new BaseUseCase.None(),
                    result -> requestExitPopup((Result) result)
            );
        } else {
            getViewPagerView().setCurrentItem(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // Injection must come before ensureLoggedIn, which clears the injected session.
        GlobalApplication.getInstance().getAppComponent().inject(this);

        // Returning here skips the receiver, listeners and connections, which onDestroy tolerates
        // through its null checks.
        if (!ensureLoggedIn()) return;

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();

        getSupportActionBar().hide();

        // The result arrives later in onLocationChanged, which stores and uploads the coordinates.
        getLocation();
        initTabs();

        FirebaseCrashlytics.getInstance().setUserId(session.getUserId());

        // A failure while attaching the fragments is only printed, and the screen continues with
        // whatever was set up.
        try {
            populateTabs(tabViews, createFragments());
        } catch (Exception e) {
            e.printStackTrace();
        }

        getTabLayoutView().setBackgroundColor(Color.WHITE);
        getTabLayoutView().setSelectedTabIndicatorColor(
                ContextCompat.getColor(this, R.color.maincolor)
        );

        addPageChangeListener(pageListener);

        // Starts all four badges hidden, since a count of 0 hides the badge.
        updateRedDot(0, 0, false);
        updateRedDot(1, 0, false);
        updateRedDot(2, 0, false);
        updateRedDot(3, 0, false);

        networkReceiver = new NetworkStateReceiver();
        networkReceiver.setListener(networkListener);
        registerReceiver(
                networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );

        // Subscribes to the push topic "F" or "M" according to the stored gender.
        FirebaseMessaging.getInstance()
                .subscribeToTopic(session.isUserGenderIsFemale() ? "F" : "M");

        if (session.isUserGenderIsFemale()) {
            EventLogger.INSTANCE.trackSigninF();
        } else {
            EventLogger.INSTANCE.trackSigninM();
        }

        // Shows any notifications queued on the stored user, then clears them so they appear once.
        handleNotifications();

        // Set when the activity opens straight after registration. The dialog text depends on
        // whether AppSession records the unblock as approved and names the unblock target.
        if (getIntent().getBooleanExtra("fromRegister", false)) {
            BasicDialog dialog = BasicDialogBuilder.createOneBtn(
                    this,
                    getString(R.string.etc_unblock_ok_title),
                    AppSession.getInstance().unblockApproved
                            ? String.format(
                            getString(R.string.etc_unblock_sms_ok),
                            AppSession.getInstance().unblockTarget
                    )
                            : String.format(
                            getString(R.string.etc_unblock_sms_reject),
                            AppSession.getInstance().unblockTarget
                    )
            );
            dialog.setOKBtnClickListener(v -> onUnblockConfirmed(v));
            dialog.show();

            // Only men are shown the subscription information after registration.
            if (!session.isUserGenderIsFemale()) {
                showPublishInfo();
            }
        }

        // Popup notices come before the sub popup. loadPopupNotices shows the sub popup itself
        // when no notice is displayed.
        loadPopupNotices();

        // Clears any pending action held in AppSession before the launch intent is handled.
        AppSession.getInstance().setPendingAction(null);

        handleIntent(getIntent());

        // The first connect happens here, and later ones come from the network listener.
        connectSocketAndMq();

        startupTask.executeWith(
                new BaseUseCase.None(),
                result -> noopStartupTask((Result) result)
        );
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onStart. The socket closes right away, while the MQ
        // disconnect runs on its own thread.
        EventBus.getDefault().unregister(this);
        if (socketClient != null) socketClient.close();
        if (mqClient != null) {
            new Thread(() -> disconnectMq()).start();
        }
        super.onDestroy();
        // The receiver exists only if onCreate got past the login check.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        GlobalApplication.Companion.setCurrentActivity(null);
    }

    @Override
    protected void onLocationChanged(boolean success, double latitude, double longitude) {
        super.onLocationChanged(success, latitude, longitude);
        // Failed fixes are ignored. ensureLoggedIn comes first because the AppSession user is read
        // without a null check.
        if (success) {
            if (!ensureLoggedIn()) return;

            UserModel user = AppSession.getInstance().user;
            user.setLatitude(latitude);
            user.setLongitude(longitude);
            session.setUser(user);

            RequestParams params = new RequestParams();
            params.put("latitude", latitude);
            params.put("longitude", longitude);

            // The coordinates are uploaded with both callbacks empty, so an upload failure leaves
            // only the local copies updated.
            ApiClient.instance.getApi()
                    .updateUserInfo(session.getUserId(), params.build())
                    .enqueue(new ApiCallback() {
                        @Override
                        public void onResponse(Response res) {
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and handleIntent then acts on its push
        // payload.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        // Detaching both listeners stops chat updates and MQ events from reaching a paused screen.
        // onResume attaches them again.
        super.onPause();
        ChatListManager.getInstance().setListener(null);
        mqClient.removeListener(this::onEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!ensureLoggedIn()) return;

        // Each flag is cleared before acting on it, so the restart or reload happens once. Either
        // one skips the tab refresh and the language sync for this resume.
        if (GlobalApplication.pendingRestart) {
            GlobalApplication.pendingRestart = false;
            GlobalApplication.restart();
        } else if (GlobalApplication.pendingReload) {
            GlobalApplication.pendingReload = false;
            GlobalApplication.reload();
        } else {
            // Chat list changes refresh tab 2 while the screen is in the foreground.
            ChatListManager.getInstance().setListener(new ChatListManager.ChatListListener() {
                @Override
                public void onUpdated() {
                    refreshTab(2);
                }
            });

            refreshTab(getCurrentTab());

            // Tab 2 is refreshed too when another tab is current, without posting it twice when it
            // is the current one.
            if (getCurrentTab() != 2) {
                refreshTab(2);
            }

            if (langSyncPending) {
                langSyncPending = false;
                updateLanguage();
            }
        }

        // Runs on every successful resume, whatever the restart or reload branch did. The gender
        // picks which startup reward event is checked, and updateReward runs after the dialog is
        // shown.
        RewardEvent rewardEvent = session.isUserGenderIsFemale()
                ? settings.getStartUp().getRewardEventFemale()
                : settings.getStartUp().getRewardEventMale();
        RewardChecker checker = new RewardChecker(rewardEvent);
        if (checker.isNeedCompletePopup()) {
            checker.getCompleteDialog(this).show();
            checker.updateReward();
        }

        mqClient.setListener(this::onEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if a subscriber registers twice, so repeated onStart calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onEvent(ChatEventType type, JSONObject jsonObject) {
        DebugLogger.INSTANCE.logFunction(
                getClass().getName(),
                "appRabbitMq.addListenr",
                "type : " + type
        );
        DebugLogger.INSTANCE.logFunction(
                getClass().getName(),
                "appRabbitMq.addListenr",
                "obj : " + jsonObject
        );
        // Only MESSAGE events reach ChatListManager, but every event type posts a CHANNEL_UPDATE
        // refresh, which setRedDot routes to the chat tab.
        if (type == ChatEventType.MESSAGE) {
            ChatListManager.getInstance().onMessage(jsonObject);
        }
        EventBus.getDefault().post(new RefreshEvent(TabType.CHANNEL_UPDATE));
    }

    public void handleNotifications() {
        // Returns early with no user or an empty list, so the reset at the end only runs when
        // something was shown.
        if (session.getUser() == null) return;

        List<NotificationModel> notifications = session.getUser().getNotifications();
        if (notifications == null || notifications.isEmpty()) return;

        ArrayList<String> subscriptionExpired = new ArrayList<>();
        ArrayList<String> subscriptionExtended = new ArrayList<>();

        for (NotificationModel notification : notifications) {
            String message = notification.getMessage();
            debugLog(message);

            // Content deletions each open their own dialog at once. Subscription messages are
            // collected and shown together below. Types not listed here are skipped.
            switch (notification.getType()) {
                case DELETED_PROFILE_IMAGE:
                    new CommonDialog(this)
                            .setOneBtn(getString(R.string.commonDialog_one_btn_info1), message)
                            .show();
                    break;
                case DELETED_PROFILE_BG:
                    new CommonDialog(this)
                            .setOneBtn(getString(R.string.commonDialog_one_btn_info2), message)
                            .show();
                    break;
                case DELETED_GREETING_VOICE:
                    new CommonDialog(this)
                            .setOneBtn(getString(R.string.commonDialog_one_btn_info2), message)
                            .show();
                    break;
                case DELETED_ALBUM:
                    new CommonDialog(this)
                            .setOneBtn(getString(R.string.commonDialog_one_btn_info3), message)
                            .show();
                    break;
                case SUBSCRIPTION_EXPIRED:
                    subscriptionExpired.add(message);
                    break;
                case SUBSCRIPTION_EXTENDED:
                    subscriptionExtended.add(message);
                    break;
                case GRADE_CHANGED:
                    // The message of a grade change is the grade number as text, so "3" becomes
                    // Grade.byNumber(3). A non-numeric message throws NumberFormatException.
                    Grade grade = Grade.byNumber(Integer.parseInt(message));
                    debugLog(grade.getGradeName(this));
                    String info1 = String.format(
                            getString(R.string.commonDialog_two_btn_info1),
                            grade.getGradeName(this)
                    );
                    String info2 = getString(R.string.commonDialog_two_btn_info2);
                    new CommonDialog(this)
                            .setOneBtn(info1, info2)
                            .setBtnListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v3) {
                                }
                            })
                            .setGoneInfo2()
                            .show();
                    break;
            }
        }

        // All expired-subscription messages share one dialog. Two messages give a two-element
        // array, passed with 2.
        if (subscriptionExpired.size() > 0) {
            String[] expiredArray = new String[subscriptionExpired.size()];
            for (int i3 = 0; i3 < subscriptionExpired.size(); i3++) {
                expiredArray[i3] = subscriptionExpired.get(i3);
            }
            new PublishInfoDialog(
                    this,
                    2,
                    expiredArray
            ).show();
        }

        // Extended subscriptions work the same way but pass 3.
        if (subscriptionExtended.size() > 0) {
            String[] extendedArray = new String[subscriptionExtended.size()];
            for (int i3 = 0; i3 < subscriptionExtended.size(); i3++) {
                extendedArray[i3] = subscriptionExtended.get(i3);
            }
            new PublishInfoDialog(
                    this,
                    3,
                    extendedArray
            ).show();
        }

        // Both user copies are cleared, and the UserPrefs copy is saved back, so the same
        // notifications do not show again on the next launch.
        AppSession.getInstance().user.resetNotifications();
        UserModel user = session.getUser();
        user.resetNotifications();
        session.setUser(user);
    }

    /**
     * Fetches the my-page notices for the user's gender and country code. Every notice whose
     * "POPUP_ID"+id flag is unset, for example "POPUP_ID42" for id 42, gets its own dialog. Unlike
     * loadPopupNotices, there is no sub-popup fallback here.
     */
    private void showPopupNotices() {
        UserModel user = AppSession.getInstance().user;
        ApiClient.instance.getApi()
                .getMypagePopupNotices(
                        user.getGender().toString(),
                        user.getLocale().getCountryCode()
                )
                .enqueue(new ApiCallback() {
                    @Override
                    public void onResponse(Response response) {
                        List<PopupNoticeModel> notices =
                                (List<PopupNoticeModel>) ((AMResponse) response.body()).data;

                        for (PopupNoticeModel notice : notices) {
                            boolean isAlreadyClick = AmasiaPreferences
                                    .getInstance()
                                    .getBoolean("POPUP_ID" + notice.getId());

                            if (isAlreadyClick) continue;

                            NoticeDialog dialog = new NoticeDialog(
                                    MainActivity.this,
                                    notice,
                                    new NoticeDialog.NoticeDialogListener() {
                                        @Override
                                        public void onClickLeftButton() {
                                        }

                                        @Override
                                        public void onClickRightButton() {
                                        }

                                        @Override
                                        public void onClickEventDetail(String url) {
                                            Pair pair = DeepLinkParser.Companion.parse(url);
                                            MainActivity.this.goToAction(pair);
                                        }

                                        @Override
                                        public void onClickNoticeDetail() {
                                            WebViewActivity.Companion.start(
                                                    MainActivity.this,
                                                    MainActivity.this.getString(R.string.cs_notice),
                                                    ApiUrls.INSTANCE.getNoticeUrl()
                                            );
                                        }
                                    }
                            );

                            // The reply is asynchronous, so the activity may have been destroyed
                            // and a dialog must not be attached to it.
                            if (!MainActivity.this.isDestroyed()) {
                                dialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable err) {
                    }
                });
    }

    private void loadPopupNotices() {
        // When popup notices are switched off in the build config, the sub popup is considered
        // straight away.
        if (!BuildConfigs.INSTANCE.isPopupNoticeEnabled()) {
            showSubPopupIfNeeded();
            return;
        }

        UserModel user = AppSession.getInstance().user;
        ApiClient.instance.getApi()
                .getPopupNotices(
                        user.getGender().toString(),
                        user.getLocale().getCountryCode()
                )
                .enqueue(new ApiCallback() {
                    @Override
                    public void onResponse(Response response) {
                        List<PopupNoticeModel> notices =
                                (List<PopupNoticeModel>) ((AMResponse) response.body()).data;

                        // The sub popup appears only when no notice was displayed: either the list
                        // is empty or every notice was already clicked. A failed request shows
                        // neither.
                        if (notices.isEmpty()) {
                            showSubPopupIfNeeded();
                        } else {
                            boolean displayed = false;
                            for (PopupNoticeModel notice : notices) {
                                boolean isAlreadyClick = AmasiaPreferences
                                        .getInstance()
                                        .getBoolean("POPUP_ID" + notice.getId());

                                if (isAlreadyClick) continue;
                                // Set before the destroyed check, so a notice counts as displayed
                                // even when its dialog is not shown.
                                displayed = true;

                                NoticeDialog dialog = new NoticeDialog(
                                        MainActivity.this,
                                        notice,
                                        new NoticeDialog.NoticeDialogListener() {
                                            @Override
                                            public void onClickLeftButton() {
                                            }

                                            @Override
                                            public void onClickRightButton() {
                                            }

                                            @Override
                                            public void onClickEventDetail(String url) {
                                                Pair pair = DeepLinkParser.Companion.parse(url);
                                                MainActivity.this.goToAction(pair);
                                            }

                                            @Override
                                            public void onClickNoticeDetail() {
                                                WebViewActivity.Companion.start(
                                                        MainActivity.this,
                                                        MainActivity.this.getString(R.string.cs_notice),
                                                        ApiUrls.INSTANCE.getNoticeUrl()
                                                );
                                            }
                                        }
                                );

                                if (!MainActivity.this.isDestroyed()) {
                                    dialog.show();
                                }
                            }

                            if (!displayed) {
                                showSubPopupIfNeeded();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable err) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRedDot(RefreshEvent event) {
        TabType type = event.type;
        // Both channel types are routed to tab 2. Any other type uses its code as the tab index,
        // which must lie between 0 and 3.
        if (type == TabType.CHANNEL_BADGE_UPDATE || type == TabType.CHANNEL_UPDATE) {
            updateRedDot(2, event.count, event.visible);
        } else {
            updateRedDot(type.getCode(), event.count, event.visible);
        }
    }

    /**
     * Returns the last index passed to selectTab, which follows the pager through onPageSelected.
     */
    public int getCurrentTab() {
        return currentTab;
    }
}
