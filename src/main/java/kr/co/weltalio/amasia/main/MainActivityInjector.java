/*
 * A static helper, never instantiated, that assigns each of thirteen supplied objects to the
 * MainActivity field of the same name. It holds no state; the component supplies the instances.
 */
package kr.co.weltalio.amasia.main;

import app.messaging.ChatSystemSender;
import app.messaging.RabbitMqClient;
import app.messaging.SocketClient;
import app.pref.AppPrefs;
import app.pref.UserPrefs;
import app.usecase.BooleanCheckUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ConfirmUseCase;
import app.usecase.DeviceInfoUseCase;
import app.usecase.GetDailyRewardUseCase;
import app.usecase.GetExitPopUp;
import app.usecase.SubPopupUseCase;
import app.usecase.VerifyCodeUseCase;
import inject.ActivityInjector;

/**
 * Fills MainActivity's package-private @Inject fields for the component.
 */
public abstract class MainActivityInjector implements ActivityInjector {

    /**
     * Parameter names follow the fields, not the types; for example, a DeviceInfoUseCase arrives
     * as startupTask. A new field needs a parameter here, an assignment below, and an argument
     * from the caller.
     */
    public static void injectMembers(MainActivity activity, DeviceInfoUseCase startupTask,
            CanShowSearchingPassUseCase profileRequests, ConfirmUseCase actionRequests,
            BooleanCheckUseCase errorHandler, GetDailyRewardUseCase rewardRequests,
            VerifyCodeUseCase marketingRequests, RabbitMqClient mqClient, SocketClient socketClient,
            ChatSystemSender notificationPoller, SubPopupUseCase subPopupRequests,
            GetExitPopUp exitPopupRequests, AppPrefs settings, UserPrefs session) {
        // Nothing is null-checked, so a null argument leaves that field null.
        activity.startupTask = startupTask;
        activity.profileRequests = profileRequests;
        activity.actionRequests = actionRequests;
        activity.errorHandler = errorHandler;
        activity.rewardRequests = rewardRequests;
        activity.marketingRequests = marketingRequests;
        activity.mqClient = mqClient;
        activity.socketClient = socketClient;
        activity.notificationPoller = notificationPoller;
        activity.subPopupRequests = subPopupRequests;
        activity.exitPopupRequests = exitPopupRequests;
        activity.settings = settings;
        activity.session = session;
    }
}
