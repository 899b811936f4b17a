// Stand-in for the settings area of the app's servers (see BackendStandIn): push and marketing
// settings, profile visibility by country, favourite messages, blocks, password and e-mail changes,
// customer service (notices, FAQ, 1:1 questions, the admin push inbox), withdrawal, dormancy and
// forced-termination notices. Each answer is computed from what the app sent and the state kept here;
// what the operators put on the server (notices, FAQs, pushes, answers, rewards, notices that end the
// app) is added by a test or the start command through the public methods.
package backend;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.BackendStandIn.account;
import static backend.BackendStandIn.envelope;
import static backend.BackendStandIn.now;

public final class SettingsArea implements BackendStandIn.Area {

    /** How long a mailed code stays valid (the app counts down five minutes). */
    public static volatile long codeLifetimeMillis = 5 * 60 * 1000;
    private static final int BLOCK_PAGE_SIZE = 20;
    private static final int FAVORITE_SLOTS = 10;

    /** Push on or off, by user id (the type is Account.pushType). */
    private static final Map<String, Boolean> PUSH_ON = new ConcurrentHashMap<>();
    /** Profile visibility by user id: 1 all countries, 2 own country, 0 other countries. */
    private static final Map<String, Integer> COUNTRY_OPEN = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> FAVORITES = new ConcurrentHashMap<>();
    /** Block ids by "user:blocked". */
    private static final Map<String, Long> BLOCK_IDS = new ConcurrentHashMap<>();
    /** When the code to each address was sent. */
    private static final Map<String, Long> CODE_SENT = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> NOTICES = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> FAQS = new CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> GREETINGS = new CopyOnWriteArrayList<>();
    /** Admin pushes and 1:1 question messages (FeedbackModel), by user id. */
    private static final Map<String, List<Map<String, Object>>> PUSHES = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, Object>>> FEEDBACK = new ConcurrentHashMap<>();
    /** The retention reward (pins) offered to a member about to withdraw; 0 = none offered. */
    private static volatile int rewardPins;
    private static final Map<String, Boolean> REWARDED = new ConcurrentHashMap<>();
    /** A forced-termination notice (circuit break) waiting for the user's next call: action, message, url. */
    private static final Map<String, String[]> TERMINATIONS = new ConcurrentHashMap<>();

    @Override
    public void reset() {
        for (Map<?, ?> map : List.of(PUSH_ON, COUNTRY_OPEN, FAVORITES, BLOCK_IDS, CODE_SENT, PUSHES, FEEDBACK,
                REWARDED, TERMINATIONS)) {
            map.clear();
        }
        NOTICES.clear();
        FAQS.clear();
        GREETINGS.clear();
        rewardPins = 0;
        codeLifetimeMillis = 5 * 60 * 1000;
    }

    // What the operators or the user's earlier use of the app left on the server (tests, or the start
    // command's -Dstandin=SettingsArea.method:arg:...).

    public static void notice(String title, String content) {
        NOTICES.add(map("category", "Notice", "title", title, "content", content, "createdAt", now()));
    }

    public static void faq(String question, String answer) {
        FAQS.add(map("question", question, "answer", answer));
    }

    /** The 1:1 chat's opening text. */
    public static void greeting(String message) {
        GREETINGS.add(map("lang", "", "message", message));
    }

    /** The retention reward offered to members about to withdraw. */
    public static void reward(String pins) {
        rewardPins = Integer.parseInt(pins);
    }

    /** An admin push to the user (the push inbox). */
    public static void push(String userId, String message) {
        list(PUSHES, userId).add(map("message", message, "createdAt", now()));
    }

    /** A question the user asked earlier, in a thread of its own. */
    public static void question(String userId, String message) {
        addFeedback(userId, userId + "_" + System.currentTimeMillis(), 0, message, "Q");
    }

    /** The operator's answer in the user's latest thread. */
    public static void answer(String userId, String message) {
        List<Map<String, Object>> thread = list(FEEDBACK, userId);
        addFeedback(userId, thread.isEmpty() ? userId : (String) thread.get(thread.size() - 1).get("threadId"), 0, message, "A");
    }

    public static void block(String userId, String memberId) {
        addBlock(account(userId), memberId);
    }

    /** From now on the user's calls end the app with this notice (action LOGOUT, EXIT, MAIN, MYINFO, WEBVIEW...). */
    public static void terminate(String userId, String action, String message) {
        TERMINATIONS.put(userId, new String[] {action, message, ""});
    }

    /** The profile visibility the user chose (countryOpenUpdate), null before any choice. */
    public static String countryOpen(String userId) {
        Integer value = COUNTRY_OPEN.get(userId);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The circuit break that ends the app: once set for a user, every /api/v2 call of theirs is answered
     * with it (documentSummary.isCircuitBreak, the action and the alert's message).
     */
    public static Object circuitBreak(Account caller) {
        String[] notice = caller == null ? null : TERMINATIONS.get(caller.userId);
        if (notice == null) {
            return null;
        }
        Map<String, Object> summary = map("isCircuitBreak", true, "isAlert", true, "code", 1,
                "circuitBreak", map("action", notice[0], "url", notice[2], "useAlert", true),
                "alert", map("title", "", "message", notice[1], "button", ""));
        Map<String, Object> answer = envelope(false, null, null);
        answer.put("documentSummary", summary);
        return answer;
    }

    @Override
    public Object answer(Request request) {
        Account me = request.caller();
        Map<String, String> p = request.params;
        String path = request.path;
        if (path.startsWith("/notices/")) {
            return envelope(true, NOTICES, null);
        } else if (path.startsWith("/faqs/")) {
            return envelope(true, FAQS, null);
        } else if (path.startsWith("/pushes/")) {
            return envelope(true, list(PUSHES, path.substring("/pushes/".length())), null);
        } else if (path.startsWith("/feedback/") && "GET".equals(request.method)) {
            return envelope(true, list(FEEDBACK, path.substring("/feedback/".length())), null);
        } else if (path.startsWith("/web/")) {
            return page(path.substring("/web/".length()));
        }
        if (me == null) {
            return path.startsWith("/api/v2/user/settings/") || path.startsWith("/api/v2/mypage/")
                    || path.startsWith("/api/v2/withdraw/") || path.startsWith("/api/v2/login/rest")
                    || path.startsWith("/api/v2/block/") || path.startsWith("/api/v2/list/blocks")
                    || path.startsWith("/account/user/") || path.equals("/feedback/")
                    || path.equals("/api/v2/user/withdraw.php") ? envelope(false, null, "noUser") : null;
        }
        switch (path) {
            case "/api/v2/user/settings/pushInfo.php":
                return envelope(true, map("extension", map("marketingOnOff", me.marketingAgreement), "notiMode", me.pushType,
                        "pushOnOff", PUSH_ON.getOrDefault(me.userId, true), "pushType", me.pushType), null);
            case "/api/v2/user/settings/pushType.php":
                PUSH_ON.put(me.userId, "Y".equals(p.get("pushOnOff")));
                me.pushType = Integer.parseInt(p.getOrDefault("pushType", "0"));
                return envelope(true, map(), null);
            case "/api/v2/user/settings/countryOpenInfo":
                return envelope(true, map("countryOpen", COUNTRY_OPEN.getOrDefault(me.userId, 1), "message", null), null);
            case "/api/v2/user/settings/countryOpenUpdate":
                COUNTRY_OPEN.put(me.userId, Integer.parseInt(p.get("countryOpen")));
                return envelope(true, map(), null);
            case "/api/v2/mypage/favoriteMessages":
                return envelope(true, favorites(me), null);
            case "/api/v2/mypage/bulkFavoriteMessages":
                String sent = p.get("messages[]");
                FAVORITES.put(me.userId, sent == null ? new ArrayList<>()
                        : new com.google.gson.Gson().fromJson(sent, new com.google.gson.reflect.TypeToken<List<String>>() { }.getType()));
                return envelope(true, favorites(me), null);
            case "/api/v2/mypage/myBlockList.php":
                return envelope(true, blockPage(me, Integer.parseInt(p.getOrDefault("page", "1"))), null);
            case "/api/v2/list/blocks.php":
                return envelope(true, List.of(map("sectionType", "blockUserList", "userlist", new ArrayList<>(me.blocked))), null);
            case "/api/v2/block/addBlock.php":
                return account(p.get("blockedUserId")) == null ? envelope(false, null, "noUser")
                        : envelope(true, map("user", BackendStandIn.user(addBlock(me, p.get("blockedUserId")))), null);
            case "/api/v2/block/removeBlock.php":
                me.blocked.remove(p.get("blockedUserId"));
                BLOCK_IDS.remove(me.userId + ":" + p.get("blockedUserId"));
                return envelope(true, null, null);
            case "/api/v2/mypage/mypageCommon":
                return envelope(true, map("feedbackList", GREETINGS, "exchangeMessage", new ArrayList<>()), null);
            case "/feedback/":
                addFeedback(me.userId, p.get("threadId"), Integer.parseInt(p.getOrDefault("type", "0")), p.get("message"), "Q");
                return envelope(true, map("isClosedQuestion", false), null);
            case "/account/user/email":
                return changeEmail(me, p.get("email"), p.get("email"));
            case "/api/v2/user/settings/emailCertCodeIssue":
                return issueCode(me, p.get("email"), true);
            case "/api/v2/user/settings/emailUpdate": {
                Object refused = checkCode(p.get("email"), p.get("certcode"));
                return refused != null ? refused : changeEmail(me, p.get("email"), map("checkCode", ""));
            }
            case "/api/v2/login/restStopCertCodeIssue":
                return issueCode(me, p.get("emailOrPhone"), false);
            case "/api/v2/login/restStopCertCodeVerify": {
                Object refused = checkCode(p.get("emailOrPhone"), p.get("certcode"));
                if (refused != null) {
                    return refused;
                }
                me.dormant = false;
                return envelope(true, null, null);
            }
            case "/api/v2/user/settings/restUpdate":
                me.dormant = true;
                me.token = null;
                me.loggedIn = false;
                me.nextUrl = BackendStandIn.baseUrl() + "web/rest?userId=" + me.userId;
                return envelope(true, map("nextUrl", me.nextUrl), null);
            case "/api/v2/withdraw/rewardInfo": {
                boolean offered = rewardPins > 0 && !REWARDED.containsKey(me.userId);
                return envelope(true, map("hasReward", offered, "rewardDate", offered ? now() : "",
                        "rewardInfoMessage", offered ? "Stay with us and receive " + rewardPins + " pins." : ""), null);
            }
            case "/api/v2/withdraw/getReward":
                if (rewardPins <= 0 || REWARDED.putIfAbsent(me.userId, true) != null) {
                    return refusal("The reward has already been received.");
                }
                me.pin += rewardPins;
                return envelope(true, map("rewardPayMessage", rewardPins + " pins were added. You now have " + me.pin + " pins."), null);
            case "/api/v2/user/withdraw.php":
                me.isWithdraw = true;
                me.token = null;
                me.loggedIn = false;
                return envelope(true, null, null);
            default:
                if (path.startsWith("/account/user/update/") && !path.startsWith("/account/user/update/loggedin/")) {
                    if (p.get("password") != null) {
                        me.password = p.get("password");
                    }
                    me.extra.putAll(p);
                    return envelope(true, BackendStandIn.user(me), null);
                }
                return null;
        }
    }

    private static Account addBlock(Account me, String memberId) {
        me.blocked.add(memberId);
        BLOCK_IDS.putIfAbsent(me.userId + ":" + memberId, (long) (BLOCK_IDS.size() + 1));
        return account(memberId);
    }

    /** The blocked members, newest first, a page at a time: a count section and a list section. */
    private static List<Object> blockPage(Account me, int page) {
        List<String> ids = new ArrayList<>(me.blocked);
        java.util.Collections.reverse(ids);
        List<Object> users = new ArrayList<>();
        for (int i = (page - 1) * BLOCK_PAGE_SIZE; i >= 0 && i < Math.min(ids.size(), page * BLOCK_PAGE_SIZE); i++) {
            Account member = account(ids.get(i));
            if (member != null) {
                users.add(map("userId", member.userId, "blockid", String.valueOf(BLOCK_IDS.getOrDefault(me.userId + ":" + member.userId, 0L)),
                        "nickname", member.nickname, "province", String.valueOf(member.extra.getOrDefault("province", member.country)),
                        "city", String.valueOf(member.extra.getOrDefault("city", "")), "age", String.valueOf(member.age),
                        "imageUrl", member.imageUrl, "grade", member.grade));
            }
        }
        return List.of(map("sectionType", "blockUserCount", "totalcount", ids.size()),
                map("sectionType", "blockUserList", "userlist", users));
    }

    /** The user's favourite-message slots, ten of them, the ones not yet written empty. */
    private static List<Object> favorites(Account me) {
        List<Object> list = new ArrayList<>();
        List<String> messages = FAVORITES.getOrDefault(me.userId, List.of());
        for (int i = 0; i < FAVORITE_SLOTS; i++) {
            list.add(map("id", i + 1, "message", i < messages.size() ? messages.get(i) : ""));
        }
        return list;
    }

    /** Mails a code to the address: a new e-mail must be free; a dormant account's must be its own. */
    private static Object issueCode(Account me, String address, boolean newEmail) {
        if (address == null || address.isEmpty()) {
            return refusal("Enter an e-mail address or phone number.");
        }
        if (newEmail) {
            for (Account other : BackendStandIn.accounts()) {
                if (address.equalsIgnoreCase(other.email)) {
                    return refusal("This e-mail address is already in use.");
                }
            }
        } else if (!address.equalsIgnoreCase(me.email) && !address.replace("-", "").equals(me.phone)) {
            return refusal("This is not the e-mail address or phone number of the account.");
        }
        BackendStandIn.sendCode(address);
        CODE_SENT.put(address, System.currentTimeMillis());
        return envelope(true, null, null);
    }

    /** Null when the code is the one last mailed to the address and still valid; else the refusal. */
    private static Object checkCode(String address, String code) {
        String sent = address == null ? null : BackendStandIn.lastCode(address);
        if (sent == null || !sent.equals(code)) {
            return refusal("The code is wrong.");
        }
        if (System.currentTimeMillis() - CODE_SENT.getOrDefault(address, 0L) > codeLifetimeMillis) {
            return refusal("The code has expired. Ask for a new one.");
        }
        return null;
    }

    private static Object changeEmail(Account me, String email, Object answer) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return refusal("Enter a valid e-mail address.");
        }
        me.email = email;
        return envelope(true, answer, null);
    }

    private static void addFeedback(String userId, String threadId, int type, String message, String qna) {
        list(FEEDBACK, userId).add(map("threadId", threadId, "type", type, "message", message, "messageType", "text",
                "qna", qna, "isEnd", false, "createdAt", now()));
    }

    /** A page the app opens in its web view (the dormancy notice): its buttons call the app's WTNCall bridge. */
    private static String page(String name) {
        return "<html><body><h3>Your account is dormant</h3>"
                + "<button onclick=\"WTNCall.onCommonCertification()\">Release by code</button>"
                + "<button onclick=\"WTNCall.restartApp()\">Start again</button></body></html>";
    }

    /** An error the app shows as it is: documentSummary with an alert. */
    private static Map<String, Object> refusal(String message) {
        Map<String, Object> answer = envelope(false, null, null);
        answer.put("documentSummary", map("isAlert", true, "isCircuitBreak", false, "code", 1,
                "alert", map("title", "", "message", message, "button", "")));
        answer.put("errMessage", message);
        return answer;
    }

    private static List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> lists, String userId) {
        return lists.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
