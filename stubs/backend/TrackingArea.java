// Stand-in for the app's tracking endpoints (part of the app's servers, see BackendStandIn): the
// push-open marketing code (tracking_push), subscription and profile-open logs (tracking_subs,
// logAction), and the AppsFlyer event push that getMyInfo carries and its join (appsflyerEventJoin).
// Each call is kept per user, as sent.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TrackingArea implements BackendStandIn.Area {

    /** What each user's app reported, by user id: "tracking_push", "tracking_subs", "logAction", "appsflyerEventJoin". */
    private static final Map<String, List<Map<String, String>>> LOGS = new ConcurrentHashMap<>();
    /** The AppsFlyer event that the next getMyInfo asks each user's app to log (eventName, eventId). */
    private static final Map<String, String[]> EVENT_PUSHES = new ConcurrentHashMap<>();

    @Override
    public Object answer(BackendStandIn.Request request) {
        BackendStandIn.Account caller = request.caller();
        String name = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".php", "");
        switch (request.path.replace(".php", "")) {
            case "/api/v2/tracking/tracking_push":
            case "/api/v2/tracking/tracking_subs":
            case "/api/v2/useraction/logAction":
            case "/api/v2/appsflyer/appsflyerEventJoin":
                if (caller == null) {
                    return BackendStandIn.envelope(false, null, "noUser");
                }
                if (name.equals("appsflyerEventJoin")) {
                    String[] push = EVENT_PUSHES.get(caller.userId);
                    if (push == null || !push[1].equals(request.params.get("eventId"))) {
                        return BackendStandIn.envelope(false, null, "noEvent");
                    }
                    EVENT_PUSHES.remove(caller.userId);
                }
                Map<String, String> entry = new LinkedHashMap<>(request.params);
                entry.put("log", name);
                LOGS.computeIfAbsent(caller.userId, id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(entry);
                return BackendStandIn.envelope(true, null, null);
            default:
                return null;
        }
    }

    @Override
    public void reset() {
        LOGS.clear();
        EVENT_PUSHES.clear();
    }

    /** What the user's app reported to the tracking endpoint named (e.g. "tracking_push"), oldest first. */
    public static List<Map<String, String>> logs(String userId, String name) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> entry : LOGS.getOrDefault(userId, new ArrayList<>())) {
            if (name.equals(entry.get("log"))) {
                found.add(entry);
            }
        }
        return found;
    }

    /** As the marketing tool would: the user's next getMyInfo asks the app to log this AppsFlyer event. */
    public static void addEventPush(String userId, String eventName, String eventId) {
        EVENT_PUSHES.put(userId, new String[]{eventName, eventId});
    }

    /** MyProfileResponse.appsflyerEventPush for the user, or null when none waits. */
    public static Map<String, Object> eventPush(String userId) {
        String[] push = EVENT_PUSHES.get(userId);
        if (push == null) {
            return null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isTarget", true);
        answer.put("eventName", push[0]);
        answer.put("eventId", push[1]);
        return answer;
    }
}
