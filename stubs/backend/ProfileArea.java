// Stand-in for the profile and my-info endpoints of the app's servers (part of BackendStandIn):
// the old API's account update of profile fields, uploads of profile images and voices, preferences and the paid view of another member's
// preferences, the review popup after a profile action, reports, star packages and trades of pins
// for stars, and the amounts of stars a member can send. Everything is computed from the accounts
// BackendStandIn keeps and from what the app sent.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.BackendStandIn.account;
import static backend.BackendStandIn.envelope;
import static backend.BackendStandIn.user;

public final class ProfileArea implements BackendStandIn.Area {

    /** What seeing another member's preferences costs, in pins (the app asks for at least this many). */
    static final int PREFERENCE_PRICE = 100;

    /** The fields of the old API's account update that the profile and my-info screens send. */
    private static final Set<String> PROFILE_FIELDS = Set.of("province", "city", "imageUrl", "bgImages", "statusMessage");

    /** Paid preference views, as "viewer_viewed" ids. */
    private static final Set<String> PAID_PREFERENCES = ConcurrentHashMap.newKeySet();
    /** Reviews given after a profile action, as "reviewer_reviewed". */
    private static final Set<String> REVIEWED = ConcurrentHashMap.newKeySet();
    /** Reports: reporter, reported member, section and message. */
    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    /** The star packages on sale for pins (the startup's starInfo): name, star, price, bonus. */
    static final List<Map<String, Object>> STAR_PACKAGES = new CopyOnWriteArrayList<>();

    /** Puts a star package on sale: stars (plus bonus) for a price in pins. */
    public static void starPackage(String name, String stars, String price, String bonus) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("star", Integer.parseInt(stars));
        item.put("price", Integer.parseInt(price));
        item.put("bonus", Integer.parseInt(bonus));
        STAR_PACKAGES.add(item);
    }

    /** The pins and stars the member holds, as the operator set them. */
    public static void balance(String userId, String pins, String stars) {
        account(userId).pin = Integer.parseInt(pins);
        account(userId).star = Integer.parseInt(stars);
    }

    /** The member's preferences, as their own device saved them (raw values, comma-separated). */
    public static void preferences(String userId, String rawValues) {
        account(userId).preferences = new com.google.gson.Gson().toJson(rawValues.split(","));
    }

    @Override
    public void reset() {
        PAID_PREFERENCES.clear();
        REVIEWED.clear();
        REPORTS.clear();
        STAR_PACKAGES.clear();
    }

    @Override
    public Object answer(BackendStandIn.Request request) {
        String path = request.path;
        Map<String, String> params = request.params;
        BackendStandIn.Account me = request.caller();
        if (path.startsWith("/account/user/update/") && !java.util.Collections.disjoint(params.keySet(), PROFILE_FIELDS)) {
            return update(account(path.substring("/account/user/update/".length())), params);
        }
        if (path.startsWith("/uploader/upload/") || path.equals("/api/v2/upload/uploadFiles.php")) {
            // An uploaded image or voice: answered with the URL the stand-in serves it at.
            return request.files.isEmpty() ? envelope(false, null, "noFile")
                    : envelope(true, request.files.values().iterator().next(), null);
        }
        if (path.startsWith("/preference_relationship")) {
            return "GET".equals(request.method)
                    ? envelope(PAID_PREFERENCES.contains(path.substring(path.lastIndexOf('/') + 1)), null, null)
                    : payPreferences(params.get("id"), account(params.get("userId")));
        }
        switch (path) {
            case "/api/v2/useraction/popup":
                return reviewPopup(me, account(params.get("userId")), params.get("action"));
            case "/api/v2/useraction/popupAction":
                if (me != null) {
                    REVIEWED.add(me.userId + "_" + params.get("userId"));
                }
                return envelope(me != null, null, null);
            case "/api/v2/report/addReport.php":
                Map<String, String> report = new LinkedHashMap<>();
                report.put("userId", params.get("userId"));
                report.put("reportedUserId", params.get("reportedUserId"));
                report.put("reportTo", params.get("reportTo"));
                report.put("message", params.get("message"));
                REPORTS.add(report);
                return envelope(true, null, null);
            case "/api/v2/user/updateStarInfo.php":
                return tradePins(me, Integer.parseInt(params.getOrDefault("star", "0")), Integer.parseInt(params.getOrDefault("pin", "0")));
            case "/api/v2/message/channel_star":
                // The amounts a member can send: those the star packages sell, smallest first.
                Set<Integer> amounts = new TreeSet<>();
                for (Map<String, Object> item : STAR_PACKAGES) {
                    amounts.add((Integer) item.get("star"));
                }
                return envelope(true, java.util.Collections.singletonMap("starArray", new ArrayList<>(amounts)), null);
            default:
                return null;
        }
    }

    /** The old API's account update: keeps each field the app sent and returns the user. */
    private static Map<String, Object> update(BackendStandIn.Account account, Map<String, String> params) {
        if (account == null) {
            return envelope(false, null, "noUser");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            account.extra.put(entry.getKey(), value);
            switch (entry.getKey()) {
                case "province": account.province = value; break;
                case "city": account.city = value; break;
                case "imageUrl": account.imageUrl = value; break;
                case "bgImages": account.bgImages = value; break;
                case "statusMessage": account.statusMessage = value; break;
                default: break;
            }
        }
        return envelope(true, user(account), null);
    }

    /** The viewer pays the price once; a view paid before costs nothing again. */
    private static Map<String, Object> payPreferences(String id, BackendStandIn.Account viewer) {
        if (viewer == null || id == null) {
            return envelope(false, null, "noUser");
        }
        if (PAID_PREFERENCES.contains(id)) {
            return envelope(true, null, null);
        }
        if (viewer.pin < PREFERENCE_PRICE) {
            return envelope(false, null, "notEnoughPin");
        }
        viewer.pin -= PREFERENCE_PRICE;
        PAID_PREFERENCES.add(id);
        return envelope(true, null, null);
    }

    /** A male member is asked once to review a female member after opening her preferences or voice. */
    private static Map<String, Object> reviewPopup(BackendStandIn.Account me, BackendStandIn.Account target, String action) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("popup", null);
        data.put("confirm", null);
        if (me != null && target != null && !female(me) && female(target)
                && !REVIEWED.contains(me.userId + "_" + target.userId)) {
            Map<String, Object> popup = new LinkedHashMap<>();
            popup.put("title", "How did you like " + target.nickname + "'s profile?");
            popup.put("quest", "Tell " + target.nickname + " you liked it");
            popup.put("bottom_title", "");
            popup.put("action", action);
            popup.put("type", "review");
            popup.put("action_no", 1);
            data.put("popup", popup);
        }
        return envelope(true, data, null);
    }

    /** A star gift sent in a chat room (the chat server's system_pin message): the stars move from sender to receiver. */
    public static void giftStars(Map<String, Object> message) {
        BackendStandIn.Account sender = account(String.valueOf(message.get("senderId")));
        BackendStandIn.Account receiver = account(String.valueOf(message.get("receiverId")));
        int stars = Integer.parseInt(String.valueOf(message.get("message")));
        if (sender != null && receiver != null && stars > 0 && sender.star >= stars) {
            sender.star -= stars;
            receiver.star += stars;
        }
    }

    private static boolean female(BackendStandIn.Account account) {
        return account.gender.toUpperCase().startsWith("F");
    }

    /** Trades pins for stars: refused when the pins do not cover the price. */
    private static Map<String, Object> tradePins(BackendStandIn.Account me, int stars, int pins) {
        if (me == null) {
            return envelope(false, null, "invalidToken");
        }
        if (pins < 0 || stars < 0 || me.pin < pins) {
            return envelope(false, null, "notEnoughPin");
        }
        me.pin -= pins;
        me.star += stars;
        return envelope(true, null, null);
    }
}
