// Stand-in for the sign-up part of the app's servers: the SMS certification codes (old API
// account/auth/certcode/*, new API certCodeIssue/certCodeVerify), the sign-up e-mail codes, the
// real-name check's result, the files uploaded during sign-up, and the photo review (screening).
// Codes go out through BackendStandIn's mail and SMS gateway (sendCode); a verified code earns a
// check code that worldSignup then asks for (certified). The review state of each account is set
// by the operator's call (review) or, for new members, by the screening switch (screenNewMembers).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignupArea implements BackendStandIn.Area {

    /** A code is good for three minutes (the app's SMS countdown); an address gets five a day. */
    private static final long CODE_MILLIS = 180_000;
    private static final int ISSUE_LIMIT = 5;

    /** When each address was last sent a code, and how many it was sent. */
    private static final Map<String, Long> SENT_AT = new ConcurrentHashMap<>();
    private static final Map<String, Integer> SENT_COUNT = new ConcurrentHashMap<>();
    /** Check codes earned by a verified phone, e-mail or real-name check, and what they certify. */
    private static final Map<String, String> CHECKED = new ConcurrentHashMap<>();
    /** The operator's reject title and message, and the selfie sent for review, by user id. */
    private static final Map<String, String[]> REJECTS = new ConcurrentHashMap<>();
    private static final Map<String, String> SELFIES = new ConcurrentHashMap<>();
    /** Preferences by user id (until the profile area holds them). */
    private static final Map<String, String> PREFERENCES = new ConcurrentHashMap<>();
    private static volatile boolean screenNewMembers;

    @Override
    public Object answer(BackendStandIn.Request request) {
        Map<String, String> p = request.params;
        switch (request.path) {
            case "/account/auth/certcode/issue":
                return oldAnswer(issue(p.get("phone"), Boolean.parseBoolean(p.get("isFromPhoneChange"))), null);
            case "/api/v2/user/auth/certCodeIssue.php":
                return newAnswer(issue(p.get("phone"), Boolean.parseBoolean(p.get("isFromPhoneChange"))), null);
            case "/account/auth/certcode/verify": {
                String error = verify(p.get("phone"), p.get("certcode"));
                return oldAnswer(error, error == null ? withCheckCode(p.get("phone")) : null);
            }
            case "/api/v2/user/auth/certCodeVerify.php": {
                String error = verify(p.get("phone"), p.get("certcode"));
                return newAnswer(error, error == null ? withCheckCode(p.get("phone")) : null);
            }
            case "/api/v2/user/auth/signupMailCertCodeIssue":
                return mailAnswer(issue(p.get("email"), false), null);
            case "/api/v2/user/auth/signupMailCertCodeVerify": {
                String error = verify(p.get("email"), p.get("certcode"));
                return mailAnswer(error, error == null ? java.util.Collections.singletonMap("checkCode", checkCode(p.get("email"))) : null);
            }
            case "/api/v2/upload/uploadFilesForSignup.php":
                return request.files.isEmpty() ? BackendStandIn.envelope(false, null, "noFile")
                        : BackendStandIn.envelope(true, request.files.values().iterator().next(), null);
            case "/api/v2/user/screen/screenStatus":
                return screen(request.caller(), null);
            case "/api/v2/user/screen/screenSave":
                return screen(request.caller(), p.get("selfImageUrl"));
            case "/api/v2/mypage/profileEtcInfo":
                return keep(PREFERENCES, request.caller(), p.get("preferences"));
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        SENT_AT.clear();
        SENT_COUNT.clear();
        CHECKED.clear();
        REJECTS.clear();
        SELFIES.clear();
        PREFERENCES.clear();
        screenNewMembers = false;
    }

    /** Sends a code to the phone or e-mail address: null, or why not ("exists", "limit"). */
    private static String issue(String address, boolean change) {
        if (address == null || address.isEmpty()) {
            return "invalidParams";
        }
        for (BackendStandIn.Account account : BackendStandIn.accounts()) {
            if (address.equals(account.phone) || address.equals(account.email)) {
                return "exists";
            }
        }
        if (SENT_COUNT.merge(address, 1, Integer::sum) > ISSUE_LIMIT) {
            return "limit";
        }
        SENT_AT.put(address, System.currentTimeMillis());
        BackendStandIn.sendCode(address);
        return null;
    }

    /** null when the code is the last one sent to the address and still good, else "wrongCode" or "expired". */
    private static String verify(String address, String code) {
        String sent = address == null ? null : BackendStandIn.lastCode(address);
        if (sent == null || !sent.equals(code)) {
            return "wrongCode";
        }
        return System.currentTimeMillis() - SENT_AT.getOrDefault(address, 0L) > CODE_MILLIS ? "expired" : null;
    }

    private static String checkCode(String address) {
        String checkCode = UUID.randomUUID().toString();
        CHECKED.put(checkCode, address);
        return checkCode;
    }

    /** The verified form (SignupUserModel): the phone and the check code that sign-up then sends. */
    private static Map<String, Object> withCheckCode(String phone) {
        Map<String, Object> verified = new LinkedHashMap<>();
        verified.put("phone", phone);
        verified.put("checkCode", checkCode(phone));
        return verified;
    }

    /** AMResponse (old API): a refusal is success false with the reason as data and errMessage. */
    private static Map<String, Object> oldAnswer(String error, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", error == null);
        answer.put("data", error == null ? data : error);
        answer.put("errMessage", error);
        return answer;
    }

    private static Map<String, Object> newAnswer(String error, Object data) {
        return BackendStandIn.envelope(error == null, data, error);
    }

    /** The mail endpoints refuse with an alert that the app shows as it is. */
    private static Map<String, Object> mailAnswer(String error, Object data) {
        Map<String, Object> answer = BackendStandIn.envelope(error == null, data, null);
        if (error != null) {
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("message", "wrongCode".equals(error) ? "The code does not match the one we sent."
                    : "expired".equals(error) ? "The code has expired. Ask for a new one."
                    : "exists".equals(error) ? "This e-mail address is already in use."
                    : "Too many codes were asked for. Try again tomorrow.");
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("code", 1);
            summary.put("isAlert", true);
            summary.put("alert", alert);
            answer.put("documentSummary", summary);
        }
        return answer;
    }

    /** ScreenStatusResponse of the caller; a selfie sent puts the account in review ("ING"). */
    private static Map<String, Object> screen(BackendStandIn.Account account, String selfie) {
        if (account == null) {
            return BackendStandIn.envelope(false, null, "invalidToken");
        }
        if (selfie != null) {
            SELFIES.put(account.userId, selfie);
            account.screenStatus = "ING";
        }
        String[] reject = REJECTS.getOrDefault(account.userId, new String[]{"", ""});
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("screenStatus", account.screenStatus);
        data.put("rejectTitle", reject[0]);
        data.put("rejectMessage", reject[1]);
        return BackendStandIn.envelope(true, data, null);
    }

    private static Map<String, Object> keep(Map<String, String> into, BackendStandIn.Account account, String value) {
        if (account == null) {
            return BackendStandIn.envelope(false, null, "invalidToken");
        }
        into.put(account.userId, String.valueOf(value));
        return BackendStandIn.envelope(true, null, null);
    }

    // ---- for worldSignup, the identity service, the operator and tests ----

    /** Whether a sign-up body carries a check code that a verified phone, e-mail or real-name check earned. */
    public static boolean certified(Map<String, String> signup) {
        for (String key : new String[]{"checkCode", "realCheckCode", "emailCheckCode", "emailCertcode"}) {
            if (signup.get(key) != null && CHECKED.containsKey(signup.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The identity service confirmed the owner of this phone: the check code its page hands the app. */
    public static String realNameChecked(String phone) {
        return checkCode(phone);
    }

    /** The review state a new member starts in: "READY" (a selfie is wanted) while screening is on, else "PASS". */
    public static String newMemberScreenStatus() {
        return screenNewMembers ? "READY" : "PASS";
    }

    /** The member left the service from that device ("true": the operator removed them), as withdrawal leaves the account. */
    public static void withdraw(String userId, String deviceId, String forced) {
        BackendStandIn.Account account = BackendStandIn.account(userId);
        account.deviceId = deviceId;
        account.isWithdraw = true;
        account.isForcedWithdraw = Boolean.parseBoolean(forced);
        account.lastLoggedInTime = BackendStandIn.now();
    }

    /** The operator turns the photo review of new members on or off. */
    public static void screenNewMembers(String on) {
        screenNewMembers = Boolean.parseBoolean(on);
    }

    /** The operator's review decision: READY, ING, PASS, REJECT or BLOCK, with the title and message a refusal shows. */
    public static void review(String userId, String status, String title, String message) {
        BackendStandIn.account(userId).screenStatus = status;
        REJECTS.put(userId, new String[]{title, message});
    }

    public static String selfie(String userId) {
        return SELFIES.get(userId);
    }

    /** The profile visibility chosen at the end of sign-up (kept by SettingsArea, which answers countryOpenUpdate). */
    public static String countryOpen(String userId) {
        return SettingsArea.countryOpen(userId);
    }

    public static String preferences(String userId) {
        return PREFERENCES.get(userId);
    }
}
