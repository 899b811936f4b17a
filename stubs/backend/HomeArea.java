// Stand-in for the servers' home and browse endpoints: the home's section list, categories and their
// paid "more" pages, detail search, profile boosting, first messages, the follow lists (the old API's
// followings and /api/v2/list/...), profile opens, the daily reward, the pop-up notices, sub popup,
// banners and the exit popup. A first message is stored as the first message of the two members' room
// (ChatArea). Every list is worked out from the accounts the stand-in holds (other
// members, their photos, greetings, voices and status messages, who follows whom) and from what the
// operator posted (notices, boosts); pins are paid from the caller's account.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import backend.BackendStandIn.Account;

public final class HomeArea implements BackendStandIn.Area {

    /** Users a page of a list holds; a paid "more" page brings the next ones. */
    static final int PAGE = 4;
    /** Pins a "more" page costs, and a detail search per chosen style. */
    static final int MORE_PIN = 10;
    static final int SEARCH_PIN = 10;
    /** The styles a detail search may choose at most (the app's preference values). */
    static final String[] STYLES = {"friend", "chat", "date", "movie", "music", "travel", "cute", "chic"};

    /** Who opened whose profile: viewed user id -> viewers, in order. */
    private static final Map<String, Set<String>> OPENERS = new ConcurrentHashMap<>();
    /** Boosted profiles (id, user, title, chat pin) and the boostings each user was already shown. */
    private static final List<Map<String, Object>> BOOSTS = new CopyOnWriteArrayList<>();
    private static final Map<String, Set<Integer>> BOOSTS_SEEN = new ConcurrentHashMap<>();
    /** The operator's notices: screen (main, mypage, sub, banner), title, message, image. */
    private static final List<Map<String, Object>> NOTICES = new CopyOnWriteArrayList<>();
    /** Following records by id: {follower, followee}. */
    private static final Map<Long, String[]> FOLLOWINGS = new ConcurrentHashMap<>();
    /** The running reward events' pins by gender ("M", "F"); none runs until the operator starts one. */
    private static final Map<String, Integer> REWARD_EVENTS = new ConcurrentHashMap<>();
    /** The day (yyyy-MM-dd) each user last got the daily reward. */
    private static final Map<String, String> REWARDED = new ConcurrentHashMap<>();
    private static long nextId = 1;

    @Override
    public void reset() {
        OPENERS.clear();
        BOOSTS.clear();
        BOOSTS_SEEN.clear();
        NOTICES.clear();
        FOLLOWINGS.clear();
        REWARDED.clear();
        REWARD_EVENTS.clear();
    }

    // ------------------------------------------------------------------------------------------
    // What members and the operator do, as their own apps and the admin tool would.

    public static void status(String userId, String text) {
        BackendStandIn.account(userId).statusMessage = text;
    }

    /** The member's text greeting (kept beside a voice greeting). */
    public static void greeting(String userId, String text) {
        JsonObject greeting = greetingOf(BackendStandIn.account(userId));
        greeting.addProperty("text", text);
        BackendStandIn.account(userId).greetingMessage = greeting.toString();
    }

    /** A recorded voice greeting of that many seconds (a silent WAV file uploaded to the stand-in). */
    public static void voice(String userId, String seconds) {
        int length = Integer.parseInt(seconds) * 8000;
        byte[] wav = new byte[44 + length];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(length);
        for (int i = 44; i < wav.length; i++) {
            wav[i] = (byte) 128;
        }
        JsonObject voice = new JsonObject();
        voice.addProperty("url", BackendStandIn.storeFile(userId + ".wav", wav));
        voice.addProperty("time", seconds);
        voice.addProperty("setExpired", false);
        JsonObject greeting = greetingOf(BackendStandIn.account(userId));
        greeting.add("voice", voice);
        BackendStandIn.account(userId).greetingMessage = greeting.toString();
    }

    /** follower follows followee (the follower's own app would do this). */
    public static Map<String, Object> follow(String follower, String followee) {
        for (Map.Entry<Long, String[]> entry : FOLLOWINGS.entrySet()) {
            if (entry.getValue()[0].equals(follower) && entry.getValue()[1].equals(followee)) {
                return following(entry.getKey());
            }
        }
        long id;
        synchronized (HomeArea.class) {
            id = nextId++;
        }
        FOLLOWINGS.put(id, new String[]{follower, followee});
        BackendStandIn.account(follower).following.add(followee);
        return following(id);
    }

    /** viewer opened the profile of viewed (as ProfileActivity's profile_open log in TrackingArea says). */
    public static void openProfile(String viewer, String viewed) {
        OPENERS.computeIfAbsent(viewed, k -> new java.util.LinkedHashSet<>()).add(viewer);
    }

    /** The member bought a boosting: shown to others with a first message at chatPin pins. */
    public static void boost(String userId, String title, String chatPin) {
        Map<String, Object> boost = new LinkedHashMap<>();
        boost.put("boostingId", BOOSTS.size() + 1);
        boost.put("userId", userId);
        boost.put("title", title);
        boost.put("chatPin", Integer.parseInt(chatPin));
        BOOSTS.add(boost);
    }

    /**
     * The operator posts a notice on a screen: "main" or "mypage" (a pop-up notice), "sub" (the
     * main screen's sub popup) or "banner" (an event banner of the home). Its image is a solid
     * placeholder in a colour of its own.
     */
    public static void notice(String screen, String title, String message) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", NOTICES.size() + 1);
        notice.put("screen", screen);
        notice.put("title", title);
        notice.put("message", message);
        notice.put("image", image(title));
        NOTICES.add(notice);
        if (screen.equals("main") || screen.equals("mypage")) {
            BackendStandIn.accounts().stream().map(a -> ("M".equals(a.gender) ? "M" : "F") + "/" + a.country).distinct()
                    .forEach(to -> BackendStandIn.addPopup(to.split("/")[0], to.split("/")[1], screen, title,
                            (String) notice.get("image"), "").put("content", message));
        }
    }

    /** The operator runs a reward event for members of that gender (M or F): its pins, in the startup answer. */
    public static void rewardEvent(String gender, String pin) {
        REWARD_EVENTS.put(gender, Integer.parseInt(pin));
    }

    /** The startup's rewardEvent: {"male":{"isDoing","pin"},"female":{...}} as a JSON string. */
    static String rewardEvents() {
        JsonObject events = new JsonObject();
        for (String gender : new String[]{"M", "F"}) {
            JsonObject event = new JsonObject();
            event.addProperty("isDoing", REWARD_EVENTS.containsKey(gender));
            event.addProperty("pin", REWARD_EVENTS.getOrDefault(gender, 0));
            events.add("M".equals(gender) ? "male" : "female", event);
        }
        return events.toString();
    }

    /** FreePassResponse of my info: no pass is sold here yet, so the searching pass is offered. */
    static Map<String, Object> freePass(Account account) {
        return map("hasFreePass", false, "functions", new ArrayList<>(), "freePassLimit", "",
                "freePassUrl", BackendStandIn.baseUrl() + "store/freepass", "storeExpose", true,
                "subscriptionExposure", true, "subscriptionPurchase", true,
                "storeExposeMessage", "Search without pins with the searching pass.");
    }

    // ------------------------------------------------------------------------------------------

    @Override
    public Object answer(BackendStandIn.Request request) {
        String path = request.path;
        Map<String, String> params = request.params;
        if (path.startsWith("/followings/")) {
            return followings(request.method, path.substring("/followings/".length()).split("/"));
        }
        Account me = request.caller();
        switch (path.replace(".php", "")) {
            case "/api/v2/main/sectionList":
                return sectionList(me, params);
            case "/api/v2/category/profileList":
                return categoryList(me, params.get("title"), params.get("code"), params.get("sub_code"), 0);
            case "/api/v2/payment/moreProfileList":
                return paidPage(me, MORE_PIN, 351,
                        () -> categoryList(me, "", params.get("code"), params.get("sub_code"), number(params.get("offset"))));
            case "/api/v2/search/searchInfo":
                return searchInfo(me);
            case "/api/v2/search/searchList":
                return paidPage(me, SEARCH_PIN * styles(params).size(), 401, () -> search(me, params, 0));
            case "/api/v2/search/moreList":
                return paidPage(me, MORE_PIN, 401, () -> search(me, params, number(params.get("offset"))));
            case "/api/v2/main/profile_boosting_next":
                return BackendStandIn.envelope(true, single("boosting", nextBoosting(me, params.get("userid"))), null);
            case "/api/v2/main/profile_boosting_check":
                return boostingMessage(me, number(params.get("boostingId")));
            case "/api/v2/message/firstMessage":
                return firstMessage(me, BackendStandIn.account(params.get("user_id")));
            case "/api/v2/list/followee":
                return myList(me, id -> me.following.contains(id), "No one followed yet",
                        "Members you follow show here.");
            case "/api/v2/list/follower":
                return myList(me, id -> BackendStandIn.account(id).following.contains(me.userId), "No followers yet",
                        "Members who follow you show here.");
            case "/api/v2/list/openProfile":
                return myList(me, id -> OPENERS.getOrDefault(me.userId, Set.of()).contains(id)
                        || TrackingArea.logs(id, "logAction").stream().anyMatch(log -> "profile_open".equals(log.get("action"))
                                && me.userId.equals(log.get("userId"))), "No profile views yet",
                        "Members who opened your profile show here.");
            case "/api/v2/main/dailyReward":
                return dailyReward(me);
            case "/api/v2/main/sub_popups":
                return subPopup();
            case "/api/v2/main/bannerList":
                return BackendStandIn.envelope(true, banners("id", "imageUrl", "content", "linkUrl"), null);
            case "/api/v2/useraction/exitPopup":
                return BackendStandIn.envelope(true, single("popup", exitPopup(me)), null);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------------------------------
    // The home

    /** A category: the members it holds for the caller, and its name. */
    private static List<Account> members(Account me, String code, String subCode) {
        List<Account> all = BackendStandIn.accounts().stream()
                .filter(a -> me == null || (!a.userId.equals(me.userId) && !me.blocked.contains(a.userId)))
                .filter(a -> !a.isWithdraw)
                .sorted(Comparator.comparing((Account a) -> a.createdAt).reversed().thenComparing(a -> a.userId))
                .collect(Collectors.toList());
        switch (String.valueOf(code)) {
            case "new":
                return all;
            case "popular":
                all.sort(Comparator.comparing(a -> -followers(a.userId)));
                return all;
            case "greeting":
                return filter(all, a -> greetingOf(a).has("text") && !greetingOf(a).get("text").getAsString().isEmpty());
            case "voice":
                return filter(all, a -> greetingOf(a).has("voice"));
            case "status":
                return filter(all, a -> !a.statusMessage.isEmpty());
            case "nearby":
                return filter(all, a -> me != null && a.country.equals(me.country));
            case "quick":
                return filter(all, a -> !hasChannel(me, a));
            case "age":
                return filter(all, a -> String.valueOf(a.age / 10 * 10).equals(subCode));
            default:
                return new ArrayList<>();
        }
    }

    private static String categoryName(String code, String subCode) {
        switch (String.valueOf(code)) {
            case "new": return "New members";
            case "popular": return "Popular members";
            case "greeting": return "Greetings";
            case "voice": return "Voice greetings";
            case "status": return "Status messages";
            case "nearby": return "Nearby members";
            case "quick": return "Quick message";
            case "age": return "In their " + subCode + "s";
            default: return "";
        }
    }

    /** The categories with members in them, as the home and the category list name them. */
    private static List<Map<String, Object>> categories(Account me) {
        List<String[]> codes = new ArrayList<>();
        for (String code : new String[]{"new", "popular", "voice", "nearby"}) {
            codes.add(new String[]{code, ""});
        }
        members(me, "new", "").stream().map(a -> String.valueOf(a.age / 10 * 10)).distinct().sorted()
                .forEach(decade -> codes.add(new String[]{"age", decade}));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] code : codes) {
            List<Account> members = members(me, code[0], code[1]);
            if (!members.isEmpty()) {
                list.add(map("code", code[0], "sub_code", code[1], "name", categoryName(code[0], code[1]),
                        "icon_url", members.get(0).imageUrl, "badge_url", ""));
            }
        }
        return list;
    }

    private static Map<String, Object> sectionList(Account me, Map<String, String> params) {
        int pin = number(params.get("pin"));
        if (pin > 0) {
            if (me.pin < pin) {
                return refused(235, "Not enough pins.");
            }
            me.pin -= pin;
        }
        List<Object> sections = new ArrayList<>();
        List<Map<String, Object>> banners = banners("id", "image_url", "content", "link_url");
        if (!banners.isEmpty()) {
            for (int i = 0; i < banners.size(); i++) {
                banners.get(i).put("title", bannerNotices().get(i).get("title"));
            }
            sections.add(section("banner", "array", banners));
        }
        List<Map<String, Object>> categories = categories(me);
        if (!categories.isEmpty()) {
            sections.add(section("category_image", "object", map("title", "Categories", "list", categories)));
        }
        List<Account> quick = members(me, "quick", "");
        if (!quick.isEmpty()) {
            Map<String, Object> data = map("title", "Say hello first", "category_code", "quick", "category_sub_code", "",
                    "more", more(PAGE), "list", profiles(me, quick.subList(0, Math.min(PAGE, quick.size()))));
            sections.add(section("profile_quick_message", "object", data));
        }
        String[][] profileSections = {
                {"profile_slide_greeting", "greeting"}, {"profile_voice", "voice"},
                {"profile_status_message", "status"}, {"profile_card_l", "new"}, {"profile_slide_m", "popular"},
                {"profile_card_s", "nearby"}};
        for (String[] section : profileSections) {
            List<Account> members = members(me, section[1], "");
            if (!members.isEmpty()) {
                List<Object> list = profiles(me, members.subList(0, Math.min(PAGE, members.size())));
                if ("greeting".equals(section[1])) { // a greeting card shows the member's greeting in its status line
                    for (Object profile : list) {
                        @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) profile;
                        card.put("status_message", greetingOf(BackendStandIn.account((String) card.get("user_id"))).get("text").getAsString());
                    }
                }
                sections.add(section(section[0], "object", map("title", categoryName(section[1], ""),
                        "category_code", section[1], "category_sub_code", "", "more_text", members.size() > PAGE ? "More" : "",
                        "list", list)));
            }
        }
        Map<String, Object> boosting = nextBoosting(me, null, false);
        if (boosting != null) {
            sections.add(section("boosting", "object", map("title", "Recommended member", "boosting", boosting,
                    "button_txt", "See the recommended member")));
        }
        List<Object> notices = new ArrayList<>();
        for (Account member : members(me, "new", "").subList(0, Math.min(3, members(me, "new", "").size()))) {
            notices.add(map("icon_url", member.imageUrl, "link_url", "", "message", member.nickname + " joined. Say hello!"));
        }
        if (!notices.isEmpty()) {
            sections.add(section("notice", "array", notices));
        }
        return BackendStandIn.envelope(true, sections, null);
    }

    /** CategoryProfileListResponse: a page of the category from offset, with a paid "more" when more remain. */
    private static Map<String, Object> categoryList(Account me, String title, String code, String subCode, int offset) {
        List<Account> members = members(me, code, subCode);
        List<Account> page = members.subList(Math.min(offset, members.size()), Math.min(offset + PAGE, members.size()));
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Map<String, Object> category : categories(me)) {
            if (category.get("code").equals(code) && !"".equals(category.get("sub_code"))) {
                tabs.add(category);
            }
        }
        Map<String, Object> data = map("title", title == null || title.isEmpty() ? categoryName(code, subCode) : title,
                "category_code", code, "category_sub_code", subCode, "category_list", tabs,
                "list", profiles(me, page), "more", offset + PAGE < members.size() ? more(offset + PAGE) : null,
                "pin", MORE_PIN, "search_time", BackendStandIn.now());
        return BackendStandIn.envelope(true, data, null);
    }

    private static Map<String, Object> more(int nextOffset) {
        return map("button_text", "See " + PAGE + " more members", "icon_url", "", "next_offset", nextOffset,
                "pin", MORE_PIN, "popup_title", "See more members", "popup_desc",
                "The next " + PAGE + " members cost " + MORE_PIN + " pins.", "popup_pin", MORE_PIN + "P");
    }

    /** RenewHomeProfileItem of each member, as the caller sees them. */
    private static List<Object> profiles(Account me, List<Account> members) {
        List<Object> list = new ArrayList<>();
        for (Account a : members) {
            JsonObject greeting = greetingOf(a);
            list.add(map("no", String.valueOf(list.size() + 1), "user_id", a.userId, "nickname", a.nickname,
                    "age", String.valueOf(a.age), "image_url", a.imageUrl, "first_text", countryName(a.country),
                    "second_text", "Joined " + a.createdAt.substring(0, 10), "status_message", a.statusMessage,
                    "greeting_message", greeting.size() == 0 ? "" : greeting.toString(),
                    "online_badge_url", "", "isWithdraw", String.valueOf(a.isWithdraw), "is_publisher", false,
                    "has_channel", hasChannel(me, a)));
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // Detail search

    private static Map<String, Object> searchInfo(Account me) {
        List<Object> countries = members(me, "new", "").stream().map(a -> a.country).distinct().sorted()
                .map(code -> map("code", code, "name", countryName(code))).collect(Collectors.toList());
        List<Object> styles = new ArrayList<>();
        for (String style : STYLES) {
            styles.add(map("code", style, "name", style.substring(0, 1).toUpperCase(Locale.ROOT) + style.substring(1)));
        }
        return BackendStandIn.envelope(true, map("country_list", countries, "style_list", styles,
                "search_pin", SEARCH_PIN, "more_pin", MORE_PIN, "style_select_cnt", 3), null);
    }

    private static List<String> styles(Map<String, String> params) {
        List<String> styles = new ArrayList<>();
        for (String style : String.valueOf(params.get("style")).split(",")) {
            if (!style.isEmpty() && !"null".equals(style)) {
                styles.add(style);
            }
        }
        return styles;
    }

    /** FilteredUserResponse: members of the country and age band having one of the styles, from offset. */
    private static Map<String, Object> search(Account me, Map<String, String> params, int offset) {
        String country = params.get("nationalCode");
        int age = number(params.get("age"));
        List<String> styles = styles(params);
        List<Account> found = filter(members(me, "new", ""), a -> a.country.equals(country) && a.age / 10 * 10 == age
                && (styles.isEmpty() || styles.stream().anyMatch(s -> String.valueOf(a.extra.get("preferences")).contains("\"" + s + "\""))));
        List<Object> list = new ArrayList<>();
        for (Account a : found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE, found.size()))) {
            list.add(map("no", offset + list.size() + 1, "user_id", a.userId, "nickname", a.nickname + " " + a.age,
                    "image_url", a.imageUrl, "online_badge_url", "", "status_message", a.statusMessage));
        }
        List<Object> hashInfo = new ArrayList<>();
        hashInfo.add("#" + countryName(country));
        hashInfo.add("#" + age + "s");
        for (String style : styles) {
            hashInfo.add("#" + style);
        }
        boolean more = offset + PAGE < found.size();
        return BackendStandIn.envelope(true, map("grid_type_cnt", offset == 0 ? 2 : 0, "list", list,
                "more", more ? map("pin", MORE_PIN, "button_text", "See more (" + MORE_PIN + " pins)") : null,
                "next_offset", offset + PAGE, "search_time", BackendStandIn.now(), "hashInfo", hashInfo), null);
    }

    // ------------------------------------------------------------------------------------------
    // Boosting, first messages, follows

    /** The boosted profile of userId when the caller was not shown it yet, else the first one not shown; null when none. */
    private static Map<String, Object> nextBoosting(Account me, String userId) {
        return nextBoosting(me, userId, true);
    }

    private static Map<String, Object> nextBoosting(Account me, String userId, boolean markSeen) {
        Set<Integer> seen = BOOSTS_SEEN.computeIfAbsent(me.userId, k -> ConcurrentHashMap.newKeySet());
        Map<String, Object> found = null;
        for (Map<String, Object> boost : BOOSTS) {
            if (!boost.get("userId").equals(me.userId) && !seen.contains(boost.get("boostingId"))) {
                if (boost.get("userId").equals(userId)) {
                    found = boost;
                    break;
                }
                found = found == null ? boost : found;
            }
        }
        if (found == null) {
            return null;
        }
        if (markSeen) {
            seen.add((Integer) found.get("boostingId"));
        }
        Account a = BackendStandIn.account((String) found.get("userId"));
        JsonObject greeting = greetingOf(a);
        return map("boostingId", found.get("boostingId"), "no", found.get("boostingId"), "boosting_title", found.get("title"),
                "chat_pin", found.get("chatPin"), "user_id", a.userId, "image_url", a.imageUrl, "age", String.valueOf(a.age),
                "nickname", a.nickname, "online_badge_url", "", "first_text", countryName(a.country), "second_text", "",
                "greeting_message", greeting.size() == 0 ? "" : greeting.toString(), "is_publisher", false,
                "status_message", a.statusMessage, "preferences", a.extra.getOrDefault("preferences", "[]"));
    }

    /** The boosting's message button: the caller's greeting goes to the boosted member for its chat pin. */
    private static Map<String, Object> boostingMessage(Account me, int boostingId) {
        for (Map<String, Object> boost : BOOSTS) {
            if (boost.get("boostingId").equals(boostingId)) {
                Account target = BackendStandIn.account((String) boost.get("userId"));
                if (hasChannel(me, target)) {
                    return BackendStandIn.envelope(true, map("message", "You already said hello to " + target.nickname + "."), null);
                }
                int price = (Integer) boost.get("chatPin");
                if (me.pin < price) {
                    return refused(235, "Not enough pins.");
                }
                me.pin -= price;
                sendGreeting(me, target);
                return BackendStandIn.envelope(true, map("message", "Your greeting was sent to " + target.nickname + "."), null);
            }
        }
        return refused(404, "This boosting has ended.");
    }

    /** The caller's greeting opens a channel with the member, for the member's chat pin. */
    private static Map<String, Object> firstMessage(Account me, Account target) {
        if (me == null || target == null) {
            return refused(404, "No such member.");
        }
        if (!hasChannel(me, target)) {
            if (me.pin < target.chatPin) {
                return refused(235, "Not enough pins.");
            }
            me.pin -= target.chatPin;
            sendGreeting(me, target);
        }
        return BackendStandIn.envelope(true, null, null);
    }

    /** The caller's greeting goes to the member as the first message of their room (ChatArea). */
    private static void sendGreeting(Account me, Account target) {
        JsonObject greeting = greetingOf(me);
        String text = greeting.has("text") ? greeting.get("text").getAsString() : "";
        JsonElement voice = text.isEmpty() ? greeting.get("voice") : null; // a greeting of voice alone goes as a voice message
        String message = voice == null ? (text.isEmpty() ? "Hello!" : text) : voice.isJsonPrimitive() ? voice.getAsString() : voice.toString();
        ChatArea.addMessage(map("type", voice == null ? "text" : "voice", "message", message,
                "senderId", me.userId, "receiverId", target.userId, "channelId", channelId(me, target)));
    }

    /** The room id of two members: the male one's id first, as JoinChatRoom builds it. */
    private static String channelId(Account me, Account other) {
        return "F".equals(me.gender) ? other.userId + "_" + me.userId : me.userId + "_" + other.userId;
    }

    private static boolean hasChannel(Account me, Account other) {
        return me != null && ChatArea.room(channelId(me, other)) != null;
    }

    private static long followers(String userId) {
        return BackendStandIn.accounts().stream().filter(a -> a.following.contains(userId)).count();
    }

    private static Map<String, Object> following(long id) {
        return map("id", id, "user", BackendStandIn.user(BackendStandIn.account(FOLLOWINGS.get(id)[1])));
    }

    /** The old API: GET {userId} lists the followings, POST {userId}/{followee} adds one, DELETE {followingId} removes it. */
    private static Map<String, Object> followings(String method, String[] parts) {
        if ("DELETE".equals(method)) {
            String[] record = FOLLOWINGS.remove(Long.parseLong(parts[0]));
            if (record == null) {
                return BackendStandIn.envelope(false, null, "notFound");
            }
            BackendStandIn.account(record[0]).following.remove(record[1]);
            return BackendStandIn.envelope(true, null, null);
        }
        Account account = BackendStandIn.account(parts[0]);
        if (account == null || ("POST".equals(method) && (parts.length < 2 || BackendStandIn.account(parts[1]) == null))) {
            return BackendStandIn.envelope(false, null, "noUser");
        }
        if ("POST".equals(method)) {
            return BackendStandIn.envelope(true, follow(parts[0], parts[1]), null);
        }
        List<Object> list = new ArrayList<>();
        for (String followee : account.following) {
            list.add(follow(account.userId, followee));
        }
        return BackendStandIn.envelope(true, list, null);
    }

    /** MyListResponse: the members passing the test, or what to show when there are none. */
    private static Map<String, Object> myList(Account me, Predicate<String> test, String emptyTitle, String emptyMessage) {
        List<Object> list = new ArrayList<>();
        for (Account a : members(me, "new", "")) {
            if (test.test(a.userId)) {
                list.add(BackendStandIn.user(a));
            }
        }
        return BackendStandIn.envelope(true, map("list", list,
                "empty", list.isEmpty() ? map("icon", "", "title", emptyTitle, "message", emptyMessage) : null), null);
    }

    // ------------------------------------------------------------------------------------------
    // The main screen's popups and rewards

    /** Today's check-in pins, once a day: 10 per grade, 30 for grades above the male ones. */
    private static Map<String, Object> dailyReward(Account me) {
        String today = BackendStandIn.now().substring(0, 10);
        int dayPin = 0;
        if (!today.equals(REWARDED.put(me.userId, today))) {
            dayPin = me.grade <= 5 ? me.grade * 10 : 30;
            me.pin += dayPin;
        }
        Map<String, Object> reward = map("sectionType", "dailyReward", "dayPin", dayPin,
                "nextGradePin", Math.min(me.grade + 1, 5) * 10, "totalPin", me.pin, "serverTime", BackendStandIn.now());
        List<Object> list = new ArrayList<>();
        list.add(reward);
        return BackendStandIn.envelope(true, list, null);
    }

    /** SubPopup: the latest "sub" notice. */
    private static Map<String, Object> subPopup() {
        Map<String, Object> latest = null;
        for (Map<String, Object> notice : NOTICES) {
            if ("sub".equals(notice.get("screen"))) {
                latest = notice;
            }
        }
        return BackendStandIn.envelope(true, latest == null ? map("is_show", false) : map("title", latest.get("title"),
                "message", latest.get("message"), "button_cancel_text", "Close", "button_confirm_text", "Open",
                "url", "", "is_show", true), null);
    }

    private static List<Map<String, Object>> bannerNotices() {
        return NOTICES.stream().filter(n -> "banner".equals(n.get("screen"))).collect(Collectors.toList());
    }

    /** The event banners under the given names of id, image, content (the event's page) and link. */
    private static List<Map<String, Object>> banners(String id, String image, String content, String link) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> notice : bannerNotices()) {
            list.add(map(id, notice.get("id"), image, notice.get("image"),
                    content, BackendStandIn.baseUrl() + "event/" + notice.get("id"), link, ""));
        }
        return list;
    }

    /**
     * The exit popup: the attendance reward when today's was not taken, else the newest member the
     * caller has not greeted, else the welcome page for one who joined today, else the free-charge offers.
     */
    private static Map<String, Object> exitPopup(Account me) {
        String today = BackendStandIn.now().substring(0, 10);
        String base = BackendStandIn.baseUrl();
        if (!today.equals(REWARDED.get(me.userId))) {
            return exit("attendance", "Your check-in pins are waiting", "Come in once a day and get free pins.",
                    "Get my pins", base + "event/attendance", null, 1);
        }
        List<Account> newbies = members(me, "quick", "");
        if (!newbies.isEmpty()) {
            return exit("profile", "Before you go", "Say hello to a new member.", "See the profile", "", newbies.get(0), 2);
        }
        if (me.createdAt.startsWith(today)) {
            return exit("welcome", "Welcome!", "Your welcome gift is ready.", "Open my gift", base + "event/welcome", null, 3);
        }
        return exit("adpopcorn", "Free pins", "Earn free pins by trying offers.", "Charge for free", "", null, 4);
    }

    private static Map<String, Object> exit(String type, String title, String bottom, String button, String action,
                                            Account profile, int actionNo) {
        return map("type", type, "title", title, "bottom_title", bottom, "button_name", button, "button_action", action,
                "profile_img", profile == null ? "" : profile.imageUrl,
                "profile_title", profile == null ? "" : profile.nickname + ", " + profile.age,
                "profile_userId", profile == null ? "" : profile.userId, "action_no", actionNo);
    }

    // ------------------------------------------------------------------------------------------

    /** Pays price pins before the page: too few give the document error code the app checks. */
    private static Map<String, Object> paidPage(Account me, int price, int notEnoughCode,
                                                java.util.function.Supplier<Map<String, Object>> page) {
        if (me == null) {
            return BackendStandIn.envelope(false, null, "invalidToken");
        }
        if (me.pin < price) {
            return refused(notEnoughCode, "Not enough pins.");
        }
        me.pin -= price;
        return page.get();
    }

    /** A refusal as the PHP API gives it: success false and a document summary with the code. */
    static Map<String, Object> refused(int code, String message) {
        Map<String, Object> answer = BackendStandIn.envelope(false, null, null);
        answer.put("documentSummary", map("code", code, "isAlert", false, "isCircuitBreak", false,
                "alert", map("message", message)));
        return answer;
    }

    private static JsonObject greetingOf(Account a) {
        try {
            return JsonParser.parseString(a.greetingMessage).getAsJsonObject();
        } catch (RuntimeException notJson) {
            JsonObject greeting = new JsonObject();
            if (a.greetingMessage != null && !a.greetingMessage.isEmpty()) {
                greeting.addProperty("text", a.greetingMessage);
            }
            return greeting;
        }
    }

    private static String countryName(String code) {
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    /** A 64x64 PNG in a colour taken from the text. */
    private static String image(String text) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((text.hashCode() & 0xff) / 256f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return BackendStandIn.storeFile("notice.png", png.toByteArray());
    }

    private static Map<String, Object> section(String section, String type, Object data) {
        return map("section", section, "section_type", type, "data", data);
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<Account> filter(List<Account> accounts, Predicate<Account> test) {
        return accounts.stream().filter(test).collect(Collectors.toList());
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
