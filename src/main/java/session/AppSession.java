package session;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.model.UserModel;

/**
 * In-memory session of the running app: the signed-in user, the signup form being filled, device
 * values sent with signup and lists loaded at start-up. Nothing here is persisted; the stored
 * credentials live in AmasiaPreferences under {@link #userIdKey} and {@link #passwordKey}.
 * Callers reach the one instance through several names (getInstance, getSession, get, current,
 * session, instance), and read the signed-in user under several names as well; all of those
 * accessors share the {@link #user} field.
 */
public class AppSession {

    public static final AppSession instance = new AppSession();

    /** Values handed from the profile-image screen to the signup that follows it. */
    public static final Exchanger exchanger = new Exchanger();

    public static class Exchanger {
        public String imageUrl;
        public List<String> bgImageList = new ArrayList<>();
    }

    public static AppSession getInstance() { return instance; }
    public static AppSession getSession() { return instance; }
    public static AppSession get() { return instance; }
    public static AppSession current() { return instance; }
    public static AppSession session() { return instance; }

    /** Keys under which LoginUseCase stores the credentials in AmasiaPreferences. */
    public final String userIdKey = "userId";
    public final String passwordKey = "userPwd";

    public UserModel user;
    public SignupUserModel signupUser = new SignupUserModel();
    public PublishModel publishModel;

    public String deviceId;
    public String deviceInfo;
    private String deviceToken;
    public String adid;
    public boolean marketingAgreement = true;
    public String agreementDate;

    public final Set<String> masterIds = new HashSet<>();
    public final Set<String> blockedUserIds = new HashSet<>();
    public final Set<String> pinFreeUserIds = new HashSet<>();

    public String unblockTarget;
    public boolean unblockApproved;
    public boolean shouldPurgeQueue;
    public Object pendingData;
    private String pendingAction;
    private List<?> pendingPosts;

    // The signed-in user under the other names callers use.
    public UserModel getCurrentUser() { return user; }
    public void setCurrentUser(UserModel user) { this.user = user; }
    public UserModel getUserInfo() { return user; }
    public UserModel getUserModel() { return user; }
    public UserModel getMyInfo() { return user; }
    public UserModel getProfile() { return user; }
    public UserModel getInfo() { return user; }
    public UserModel getConfig() { return user; }
    public UserModel getSessionData() { return user; }
    public void setSessionData(UserModel user) { this.user = user; }

    // The signup form under the other names callers use.
    public SignupUserModel getSignupUserModel() { return signupUser; }
    public SignupUserModel getSignUpInfo() { return signupUser; }
    public SignupUserModel getSignup() { return signupUser; }

    public Set<String> getBlockedIds() { return blockedUserIds; }

    /** The push token that Firebase Messaging gave this device (saved in AppPrefs by onNewToken), unless set here. */
    public String getDeviceToken() {
        return deviceToken != null ? deviceToken : new app.pref.AppPrefs(com.weltalio.GlobalApplication.context()).getDeviceToken();
    }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }

    public boolean isMarketingAgree() { return marketingAgreement; }
    public void setMarketingAgree(boolean agree) { this.marketingAgreement = agree; }
    public boolean getAgreementFlag() { return marketingAgreement; }
    public void setAgreementFlag(boolean agree) { this.marketingAgreement = agree; }

    public void setPendingAction(String pendingAction) { this.pendingAction = pendingAction; }
    public void setPendingPosts(List<?> pendingPosts) { this.pendingPosts = pendingPosts; }

    /** Drops what was left pending from the last push or screen, then calls back. */
    public void refresh(Runnable onRefreshed) {
        pendingAction = null;
        pendingPosts = null;
        if (onRefreshed != null) onRefreshed.run();
    }

    /** Forgets everything of the signed-in user and the signup in progress. */
    public void clear() {
        user = null;
        signupUser = new SignupUserModel();
        publishModel = null;
        blockedUserIds.clear();
        unblockTarget = null;
        unblockApproved = false;
        pendingData = null;
        pendingAction = null;
        pendingPosts = null;
        exchanger.imageUrl = null;
        exchanger.bgImageList = new ArrayList<>();
    }
}
