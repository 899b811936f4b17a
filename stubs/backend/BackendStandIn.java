// Stand-in for the app's servers, which cannot be had: the status bucket that answers "hello"
// (HelloService, https://status-bucket.example/), the PHP API (RenewApi / IlrangApi, /api/v2/...,
// AppPrefs.baseUrl and AppPrefs.oldBaseUrl) and the old Node API host (ApiClient.baseUrl).
// A small in-memory HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that keeps accounts and
// answers the start and login endpoints from what it was sent. Nothing is canned: login checks the
// SHA-256 password the app sends against the stored account, tokens are issued per login, and so on.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendStandIn {

    /** One stored account; field names are the JSON names of UserModel / MyProfileResponse. */
    public static final class Account {
        public String userId;
        /** Lower-case hex SHA-256 of the password, as the app sends it. */
        public String password;
        public String nickname = "";
        public String gender = "male";
        public int age = 20;
        public String country = "KR";
        public String lang = "ko";
        public String email = "";
        public String phone = "";
        public String countryCode = "82";
        public int pin;
        public int star;
        public int chatPin;
        public int grade = 1;
        public String imageUrl = "";
        public String statusMessage = "";
        public String bgImages = "[]";
        public String greetingMessage = "";
        /** Where the member lives (MyInfoChangeLocationActivity) and the interests they chose (a JSON list). */
        public String province = "";
        public String city = "";
        public String preferences = "[]";
        public String deviceToken;
        public String deviceId;
        public String deviceInfo = "";
        public String platform = "";
        public String app = "";
        public String token;
        public boolean loggedIn;
        /** "rest" = dormant account: login answers with error "rest" and the user (LoginUseCase). */
        public boolean dormant;
        public boolean isWithdraw;
        public boolean isForcedWithdraw;
        public boolean marketingAgreement = true;
        /** Set by the admin: a celebrity sells special albums, a publisher keeps a subscription feed. */
        public boolean celebrity;
        public boolean publisher;
        /** The real-name check passed (MyProfileResponse.realAuth). */
        public boolean realAuth;
        public int pushType;
        /** The photo review: "PASS" once reviewed (ReviewResult). */
        public String screenStatus = "PASS";
        public String nextUrl = "";
        public String createdAt;
        public String lastLoggedInTime;
        /** The account's notices (UserModel.notifications), e.g. a suspension. */
        public final List<Map<String, Object>> notifications = new ArrayList<>();
        /** Ids of the users this account blocked, those it follows, and the publishers it subscribes to. */
        public final Set<String> blocked = new LinkedHashSet<>();
        public final Set<String> following = new LinkedHashSet<>();
        public final Set<String> subscribed = new LinkedHashSet<>();
        /** Every field the app sent through updateUserInfo, kept as sent. */
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();

    /** One request as an area sees it: the verb, the path, the query/form/JSON fields and the uploaded files. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String token;
        /** The file parts of a multipart body: field name -> the stored file's URL (see storeFile). */
        public final Map<String, String> files;

        Request(String method, String path, Map<String, String> params, String token, Map<String, String> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.token = token;
            this.files = files;
        }

        /** The account the x-access-token header belongs to, else the one named by the userId field. */
        public Account caller() {
            Account account = byToken(token);
            return account != null ? account : ACCOUNTS.get(String.valueOf(params.get("userId")));
        }
    }

    /** The endpoints of one area of the app, each area in its own file: an answer, or null when the path is not its own. */
    public interface Area {
        Object answer(Request request);

        /** Forgets the area's own state (called by reset). */
        default void reset() {
        }
    }

    /** The areas that the paths BackendStandIn does not answer itself are routed to, in this order. */
    private static final List<Area> AREAS = java.util.Arrays.asList(new Area[] {
            new TrackingArea(),
            new FindArea(),
            new ChatArea(),
            new SignupArea(),
            new ChatListArea(),
            new AlbumArea(),
            new StoreArea(),
            new ProfileArea(),
            new SettingsArea(),
            new HomeArea(),
            new ChatRoomArea(),
            new RoomSettingsArea(),
    });

    /** Uploaded files by name, served back under /files/{name}. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    /** The last code the mail and SMS gateway sent to each address (e-mail or phone). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    /** Pop-up notices, each with the gender, country and screen ("main", "mypage") it is for. */
    private static final List<Map<String, Object>> POPUPS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Map<String, String> DEVICE_TOKENS_SEEN = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Words a nickname or message may not contain (restrictWords); empty until a test adds some. */
    public static final List<String> RESTRICT_WORDS = new java.util.concurrent.CopyOnWriteArrayList<>();

    // Settings for the start job (hello + startup), changed by tests or the start command.
    private static volatile boolean maintenance;
    private static volatile String maintenanceInfo = "";
    private static volatile String updateType = "INFO";
    private static volatile int releaseVersion = 576;
    private static volatile String currentVersion = "576";
    private static volatile String alarmYn = "N";
    private static volatile String alarmTitle = "";
    private static volatile String alarmMessage = "";
    private static volatile String alarmType = "";
    private static volatile String alarmUrl = "";
    private static volatile String amqpKey = "standin:standin";

    private static HttpServer server;
    /** When the stand-in last answered an API call (System.currentTimeMillis()), so that a run can wait for quiet. */
    public static volatile long lastAnswerAt;

    private BackendStandIn() {
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendStandIn::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ (Retrofit needs the slash). */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void stop() {
        HttpServer stopping;
        synchronized (BackendStandIn.class) { // not held while stopping: a request in progress may need it (baseUrl)
            stopping = server;
            server = null;
        }
        if (stopping != null) {
            stopping.stop(0);
        }
    }

    /** Forgets all accounts and puts the start settings back to "no maintenance, no update". */
    public static void reset() {
        ACCOUNTS.clear();
        POPUPS.clear();
        DEVICE_TOKENS_SEEN.clear();
        RESTRICT_WORDS.clear();
        FILES.clear();
        CODES.clear();
        for (Area area : AREAS) {
            area.reset();
        }
        maintenance = false;
        maintenanceInfo = "";
        updateType = "INFO";
        releaseVersion = 576;
        currentVersion = "576";
        alarmYn = "N";
        alarmTitle = alarmMessage = alarmType = alarmUrl = "";
    }

    /** Adds an account; sha256Password is the hex SHA-256 the app sends (see sha256). */
    public static Account addAccount(String userId, String sha256Password, String nickname, String gender) {
        Account account = new Account();
        account.userId = userId;
        account.password = sha256Password;
        account.nickname = nickname;
        account.gender = gender;
        account.createdAt = now();
        ACCOUNTS.put(userId, account);
        return account;
    }

    /** Writes the accounts to a file, as the server's database keeps them from one run to the next. */
    public static void saveAccounts(java.nio.file.Path file) throws IOException {
        java.nio.file.Files.write(file, GSON.toJson(ACCOUNTS.values()).getBytes(StandardCharsets.UTF_8));
    }

    /** Adds the accounts that saveAccounts wrote (none while the file is missing). */
    public static void loadAccounts(java.nio.file.Path file) throws IOException {
        if (java.nio.file.Files.exists(file)) {
            for (Account account : GSON.fromJson(new String(java.nio.file.Files.readAllBytes(file), StandardCharsets.UTF_8), Account[].class)) {
                ACCOUNTS.put(account.userId, account);
            }
        }
    }

    public static Account account(String userId) {
        return ACCOUNTS.get(userId);
    }

    public static java.util.Collection<Account> accounts() {
        return ACCOUNTS.values();
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public static String storeFile(String fileName, byte[] bytes) {
        String name = UUID.randomUUID().toString().substring(0, 8) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(name, bytes);
        return baseUrl() + "files/" + name;
    }

    /** The bytes stored under a URL that storeFile returned (null when unknown). */
    public static byte[] file(String url) {
        return url == null ? null : FILES.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** The mail and SMS gateway: sends a new six-digit code to the address and keeps it. */
    public static String sendCode(String address) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        CODES.put(address, code);
        return code;
    }

    /** The last code sent to the address, as its owner reads it in the mail or message (null when none). */
    public static String lastCode(String address) {
        return CODES.get(address);
    }

    /** Suspends the account for the given days (10000 or more: without end), as the admin tool would. */
    public static void suspend(String userId, int days, String message1, String message2) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message1", message1);
        data.put("message2", message2);
        data.put("day", days);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("type", "SUSPENDED");
        notice.put("message", GSON.toJson(data));
        notice.put("until", days >= 10000 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + days * 86_400_000L)));
        notice.put("isRead", false);
        account(userId).notifications.add(notice);
        chat.ChatServerStandIn.suspended(userId);
    }

    public static void setMaintenance(boolean on, String info) {
        maintenance = on;
        maintenanceInfo = info;
    }

    /** updateType is INFO, RECOMMEND or FORCE; versions as the startup response carries them. */
    public static void setUpdate(String type, int release, String current) {
        updateType = type;
        releaseVersion = release;
        currentVersion = current;
    }

    /** Adds a pop-up notice (PopupNoticeModel) for members of that gender ("M" or "F") and country on screen "main" or "mypage". */
    public static Map<String, Object> addPopup(String gender, String country, String screen, String title, String image, String link) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("gender", gender);
        notice.put("country", country);
        notice.put("screen", screen);
        notice.put("id", POPUPS.size() + 1);
        notice.put("category", "EVENT");
        notice.put("title", title);
        notice.put("content", "");
        notice.put("image", image);
        notice.put("link", link);
        notice.put("priority", 0);
        POPUPS.add(notice);
        return notice;
    }

    /** The hello alarm popup (alarm_yn "Y" shows it). */
    public static void setHelloAlarm(String title, String message, String type, String url) {
        alarmYn = "Y";
        alarmTitle = title;
        alarmMessage = message;
        alarmType = type;
        alarmUrl = url;
    }

    public static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------------

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> files = new LinkedHashMap<>();
        if (path.startsWith("/files/") && FILES.containsKey(path.substring("/files/".length()))) {
            byte[] bytes = FILES.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(bytes);
            }
            return;
        }
        if (contentType.startsWith("multipart/")) {
            parseMultipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else if (contentType.contains("json") || body.trim().startsWith("{")) {
            parseJson(body, params);
        } else if (contentType.contains("form-urlencoded")) {
            parseForm(body, params);
        }
        String token = exchange.getRequestHeaders().getFirst("x-access-token");

        Object answer = path.startsWith("/api/v2/") ? SettingsArea.circuitBreak(byToken(token)) : null;
        int status = 200;
        switch (answer != null ? "" : path) {
            case "":
                break;
            case "/hello/dev.json":
            case "/hello/prod.json":
                answer = hello();
                break;
            case "/api/v2/startup/startup.php":
                answer = startup(params);
                break;
            case "/api/v2/user/login.php":
                answer = login(params);
                break;
            case "/api/v2/user/info.php":
                answer = myInfo(token);
                break;
            case "/api/v2/user/userInfo.php":
                answer = userInfo(params);
                break;
            case "/api/v2/user/updateUserInfo.php":
                answer = updateUserInfo(params);
                break;
            case "/api/v2/user/checkDeviceToken.php":
                answer = checkDeviceToken(params);
                break;
            case "/api/v2/user/auth/checkDeviceId.php":
                answer = checkDeviceId(params);
                break;
            case "/api/v2/user/auth/checkDuplicate":
            case "/api/v2/user/auth/checkDuplicate.php":
                answer = checkDuplicate(params);
                break;
            case "/api/v2/user/restrictWords":
            case "/api/v2/user/restrictWords.php":
                answer = restrictWords();
                break;
            case "/api/v2/user/logout.php":
                answer = logout(params);
                break;
            case "/api/v2/user/signup.php":
            case "/api/v2/user/worldSignup.php":
                answer = signup(params);
                break;
            case "/api/v2/block/blockList.php":
                answer = blockList(params);
                break;
            default:
                if (path.startsWith("/publish/subscribe/")) {
                    answer = subscribes(path.substring("/publish/subscribe/".length()));
                } else if (path.startsWith("/popups/")) {
                    answer = popups(path.substring("/popups/".length()).split("/"));
                } else if (path.startsWith("/account/user/update/loggedin/")) {
                    answer = loggedIn(path.substring("/account/user/update/loggedin/".length()).split("/"));
                } else {
                    Request request = new Request(exchange.getRequestMethod(), path, params, token, files);
                    answer = null;
                    for (Area area : AREAS) {
                        answer = area.answer(request);
                        if (answer != null) {
                            break;
                        }
                    }
                    if (answer == null) {
                        status = 404;
                        answer = envelope(false, null, "notFound");
                    }
                }
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
        if (!path.startsWith("/socket.io")) {
            lastAnswerAt = System.currentTimeMillis();
        }
        if (System.getProperty("standinLog") != null) System.out.println("STANDIN " + exchange.getRequestMethod() + " " + path + " " + params + " -> " + status + " " + GSON.toJson(answer).substring(0, Math.min(300, GSON.toJson(answer).length())));
    }

    /** HelloResponse: {"data":[HelloDetail]}; every server points back at this stand-in. */
    private static Map<String, Object> hello() {
        String base = baseUrl();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("lang", "ko");
        detail.put("alarm_yn", alarmYn);
        detail.put("alarm_msg", alarmMessage);
        detail.put("alarm_title", alarmTitle);
        detail.put("alarm_type", alarmType);
        detail.put("alarm_url", alarmUrl);
        detail.put("base_url", base);
        detail.put("amqp_server", chat.ChatServerStandIn.amqpServer());
        detail.put("chat_server", chat.ChatServerStandIn.url());
        detail.put("chat_server_review", chat.ChatServerStandIn.url());
        List<Object> list = new ArrayList<>();
        list.add(detail);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", list);
        return answer;
    }

    /** BaseResponse<StartUpResponse>; the device token is remembered for the later checks. */
    private static Map<String, Object> startup(Map<String, String> params) {
        String access = params.get("access");
        if (access == null || access.trim().isEmpty()) {
            return envelope(false, null, "accessDenied");
        }
        String deviceToken = params.get("deviceToken");
        if (deviceToken != null) {
            DEVICE_TOKENS_SEEN.put(deviceToken, now());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", 1);
        data.put("amqp", amqpKey);
        data.put("appLink", "");
        data.put("chattingRestrictWords", "{\"chattingRestrictWords\":[]}");
        data.put("chattingRestrictWordsFemale", GSON.toJson(java.util.Collections.singletonMap("chattingRestrictWordsFemale", RESTRICT_WORDS)));
        data.put("chattingRestrictWordsMale", GSON.toJson(java.util.Collections.singletonMap("chattingRestrictWordsMale", RESTRICT_WORDS)));
        data.put("currency", 1);
        data.put("currentVersion", currentVersion);
        data.put("forceUpdate", "FORCE".equals(updateType));
        data.put("isRelease", true);
        data.put("maintenance", maintenance);
        data.put("maintenanceInfo", maintenanceInfo);
        data.put("masterIds", "{\"masterIds\":[]}");
        data.put("messageNoticeInfo", "{\"messageNotices\":[" // the notice atop each chat room (KO is every language's fallback)
                + "{\"gender\":\"M\",\"lang\":\"KO\",\"title\":\"Notice\",\"message\":\"Be kind, and never send money to someone you met here.\"},"
                + "{\"gender\":\"F\",\"lang\":\"KO\",\"title\":\"Notice\",\"message\":\"Be kind, and never send money to someone you met here.\"}]}");
        data.put("pinInfo", "{\"pinInfo_v1\":[]}");
        data.put("restrictIds", "{\"restrictIds\":[]}");
        data.put("restrictMaxSecond", RESTRICT_WORDS.isEmpty() ? 0 : 60); // a chat using a restricted word waits a minute
        data.put("restrictWords", GSON.toJson(java.util.Collections.singletonMap("restrictWords", RESTRICT_WORDS)));
        data.put("rewardEvent", HomeArea.rewardEvents());
        data.put("starInfo", GSON.toJson(java.util.Collections.singletonMap("starInfo", ProfileArea.STAR_PACKAGES)));
        data.put("useCaptcha", false);
        data.put("updateType", updateType);
        data.put("releaseVersion", releaseVersion);
        data.put("usePass", false);
        data.put("useWebViewFeedback", false);
        return envelope(true, data, null);
    }

    /**
     * Unknown id or wrong password: success true with error "loginFail" and no data, which the app's
     * ApiCallHandler turns into ResponseError.Payload("loginFail", null) and LoginUseCase handles.
     * A dormant account: error "rest" with the user as data (LoginUseCase reads its nextUrl).
     */
    private static Map<String, Object> login(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        if (account == null || !account.password.equalsIgnoreCase(String.valueOf(params.get("password")))) {
            return envelope(true, null, "loginFail");
        }
        if (params.get("deviceToken") != null) {
            account.deviceToken = params.get("deviceToken");
        }
        if (params.get("deviceInfo") != null) {
            account.deviceInfo = params.get("deviceInfo");
        }
        if (account.dormant) {
            return envelope(true, user(account), "rest");
        }
        account.token = UUID.randomUUID().toString();
        account.loggedIn = true;
        account.lastLoggedInTime = now();
        return envelope(true, user(account), null);
    }

    /** BaseResponse<MyProfileResponse> for the account the x-access-token header belongs to. */
    private static Map<String, Object> myInfo(String token) {
        Account account = byToken(token);
        if (account == null) {
            return envelope(false, null, "invalidToken");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", account.userId);
        data.put("nickname", account.nickname);
        data.put("gender", account.gender);
        data.put("age", account.age);
        data.put("country", account.country);
        data.put("lang", account.lang);
        data.put("imageUrl", account.imageUrl);
        data.put("bgImages", account.bgImages);
        data.put("statusMessage", account.statusMessage);
        data.put("province", account.province);
        data.put("city", account.city);
        data.put("preferences", account.preferences);
        data.put("pin", account.pin);
        data.put("star", account.star);
        data.put("chatPin", account.chatPin);
        data.put("chatImageMoreView", ChatRoomArea.moreViewPin);
        data.put("pinSetting", StoreArea.pinSetting());
        data.put("grade", account.grade);
        data.put("isWithdraw", account.isWithdraw);
        data.put("marketingAgreement", account.marketingAgreement);
        data.put("pushType", account.pushType);
        data.put("isCelebrity", account.celebrity);
        data.put("isPublisher", account.publisher);
        Map<String, Object> realAuth = new LinkedHashMap<>();
        realAuth.put("isAuth", account.realAuth);
        realAuth.put("authUrl", baseUrl() + "realAuth/" + account.userId);
        data.put("realAuth", realAuth);
        ChatListArea.addBulkCategories(account, data);
        data.put("freePass", HomeArea.freePass(account));
        data.put("appsflyerEventPush", TrackingArea.eventPush(account.userId));
        return envelope(true, data, null);
    }

    private static Map<String, Object> userInfo(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        return account == null ? envelope(true, null, "noUser") : envelope(true, user(account), null);
    }

    /** Stores what the app sent (device info, images, status message...) and returns the user. */
    private static Map<String, Object> updateUserInfo(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        if (account == null) {
            return envelope(true, null, "noUser");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            account.extra.put(key, value);
            switch (key) {
                case "deviceInfo": account.deviceInfo = value; break;
                case "platform": account.platform = value; break;
                case "app": account.app = value; break;
                case "imageUrl": account.imageUrl = value; break;
                case "bgImages": account.bgImages = value; break;
                case "greetingMessage": account.greetingMessage = value; break;
                case "statusMessage": account.statusMessage = value; break;
                case "marketingAgreement": account.marketingAgreement = Boolean.parseBoolean(value); break;
                default: break;
            }
        }
        return envelope(true, user(account), null);
    }

    /** success says whether the token sent is the one the account last logged in with. */
    private static Map<String, Object> checkDeviceToken(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        boolean same = account != null && account.deviceToken != null
                && account.deviceToken.equals(params.get("deviceToken"));
        return envelope(same, null, null);
    }

    /** The account registered with this device id (null data when none). */
    private static Map<String, Object> checkDeviceId(Map<String, String> params) {
        String deviceId = params.get("deviceId");
        for (Account account : ACCOUNTS.values()) {
            if (deviceId != null && deviceId.equals(account.deviceId)) {
                return envelope(true, user(account), null);
            }
        }
        return envelope(true, null, null);
    }

    /**
     * The first field (userid, nickname, email) that a stored account already has, compared
     * exactly; an empty email is never a duplicate.
     */
    private static Map<String, Object> checkDuplicate(Map<String, String> params) {
        String userId = params.get("userId");
        String nickname = params.get("nickName");
        String email = params.get("email");
        String field = "";
        for (Account account : ACCOUNTS.values()) {
            if (userId != null && userId.equals(account.userId)) { field = "userid"; break; }
        }
        if (field.isEmpty()) {
            for (Account account : ACCOUNTS.values()) {
                if (nickname != null && nickname.equals(account.nickname)) { field = "nickname"; break; }
            }
        }
        if (field.isEmpty() && email != null && !email.isEmpty()) {
            for (Account account : ACCOUNTS.values()) {
                if (email.equals(account.email)) { field = "email"; break; }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_duplicate", !field.isEmpty());
        data.put("duplicate_field", field);
        return envelope(true, data, null);
    }

    private static Map<String, Object> restrictWords() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("restrictWords", new ArrayList<>(RESTRICT_WORDS));
        return envelope(true, data, null);
    }

    private static Map<String, Object> logout(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        account.token = null;
        account.loggedIn = false;
        return envelope(true, null, null);
    }

    /** Creates an account from the signup body (SignupUserModel); an id in use is "duplicate". */
    private static Map<String, Object> signup(Map<String, String> params) {
        String userId = params.get("userId");
        String password = params.get("password");
        if (userId == null || password == null) {
            return envelope(false, null, "invalidParams");
        }
        if (ACCOUNTS.containsKey(userId)) {
            return envelope(true, null, "duplicate");
        }
        if (!SignupArea.certified(params)) {
            return envelope(true, null, "notCertified");
        }
        Account account = addAccount(userId, password,
                params.getOrDefault("nickname", ""), params.getOrDefault("gender", "male"));
        account.email = params.getOrDefault("email", "");
        account.phone = params.getOrDefault("phone", "");
        account.country = params.getOrDefault("country", account.country);
        account.deviceId = params.get("deviceId");
        account.deviceToken = params.get("deviceToken");
        account.age = Integer.parseInt(params.getOrDefault("age", "20"));
        account.bgImages = params.getOrDefault("bgImages", "[]");
        account.marketingAgreement = Boolean.parseBoolean(params.get("marketingAgreement"));
        account.greetingMessage = params.getOrDefault("greetingMessage", "");
        account.screenStatus = SignupArea.newMemberScreenStatus();
        for (String key : new String[]{"province", "city", "preferences", "inviteCode", "realCheckCode"}) {
            account.extra.put(key, params.get(key));
        }
        // A new member is logged in at once, with a token of their own.
        account.token = UUID.randomUUID().toString();
        account.loggedIn = true;
        account.lastLoggedInTime = now();
        return envelope(true, user(account), null);
    }

    // ------------------------------------------------------------------------------------------

    public static Account byToken(String token) {
        if (token == null) {
            return null;
        }
        for (Account account : ACCOUNTS.values()) {
            if (token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    /** UserModel's JSON (plain field names; Gson reads them by name). */
    public static Map<String, Object> user(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("password", account.password);
        user.put("nickname", account.nickname);
        user.put("gender", account.gender);
        user.put("age", account.age);
        user.put("country", account.country);
        user.put("countryCode", account.countryCode);
        user.put("phone", account.phone);
        user.put("email", account.email);
        user.put("lang", account.lang);
        user.put("imageUrl", account.imageUrl);
        user.put("bgImages", account.bgImages);
        user.put("greetingMessage", account.greetingMessage);
        user.put("statusMessage", account.statusMessage);
        user.put("province", account.province);
        user.put("city", account.city);
        user.put("preferences", account.preferences);
        user.put("pin", account.pin);
        user.put("star", account.star);
        user.put("chatPin", account.chatPin);
        user.put("grade", account.grade);
        user.put("token", account.token);
        user.put("deviceToken", account.deviceToken);
        user.put("isWithdraw", account.isWithdraw);
        user.put("isForcedWithdraw", account.isForcedWithdraw);
        user.put("marketingAgreement", account.marketingAgreement);
        user.put("pushType", account.pushType);
        user.put("screenStatus", account.screenStatus);
        user.put("isScreen", !"PASS".equals(account.screenStatus));
        user.put("nextUrl", account.nextUrl);
        user.put("createdAt", account.createdAt);
        user.put("lastLoggedInTime", account.lastLoggedInTime);
        user.put("notifications", account.notifications);
        user.put("isCelebrity", account.celebrity);
        user.put("isPublisher", account.publisher);
        return user;
    }

    /** BaseResponse: data, success, error (the old string error), serverTime. */
    /** BaseResponse<List<String>>: the ids the user blocked. */
    private static Map<String, Object> blockList(Map<String, String> params) {
        Account account = ACCOUNTS.get(String.valueOf(params.get("userId")));
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        return envelope(true, new ArrayList<>(account.blocked), null);
    }

    /** AMResponse<List<PopupNoticeModel>>: the pop-up notices for {gender}/{country}/{main|mypage}. */
    private static Map<String, Object> popups(String[] parts) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> notice : POPUPS) {
            if (parts.length == 3 && parts[0].equals(notice.get("gender")) && parts[1].equals(notice.get("country"))
                    && parts[2].equals(notice.get("screen"))) {
                list.add(notice);
            }
        }
        return envelope(true, list, null);
    }

    /** AMResponse: records the log-in time and language of {userId}/{lang}. */
    private static Map<String, Object> loggedIn(String[] parts) {
        Account account = ACCOUNTS.get(parts[0]);
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        account.lastLoggedInTime = now();
        if (parts.length > 1) {
            account.lang = parts[1];
        }
        return envelope(true, null, null);
    }

    /** AMResponse<List<SubscribeModel>>: the publishers the user subscribes to. */
    private static Map<String, Object> subscribes(String userId) {
        Account account = ACCOUNTS.get(userId);
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        List<Object> list = new ArrayList<>();
        for (String id : account.subscribed) {
            Account publisher = ACCOUNTS.get(id);
            if (publisher != null) {
                list.add(AlbumArea.subscription(userId, publisher));
            }
        }
        return envelope(true, list, null);
    }

    public static Map<String, Object> envelope(boolean success, Object data, String error) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("data", data);
        if (error != null) {
            answer.put("error", error);
        }
        answer.put("serverTime", now());
        return answer;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            key = URLDecoder.decode(key, StandardCharsets.UTF_8);
            value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            if (key.endsWith("[]")) {
                // name[] repeats, as PHP reads it: all the values, in order, as a JSON array.
                com.google.gson.JsonArray values = into.containsKey(key)
                        ? JsonParser.parseString(into.get(key)).getAsJsonArray() : new com.google.gson.JsonArray();
                values.add(value);
                value = values.toString();
            }
            into.put(key, value);
        }
    }

    /** Puts a multipart body's text fields into params and stores each file part (storeFile). */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params, Map<String, String> files) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                files.put(name.group(1), storeFile(fileName.group(1), bytes));
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseJson(String text, Map<String, String> into) {
        try {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                into.put(entry.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: nothing to read
        }
    }
}
