// Stand-in for the SDK's fetched app settings (reached as k1.u_2, renamed; not served under this
// name). The settings server is not rebuilt: settings are what was stored for an app id (store),
// and g() gives their deprecated-events JSON.
package k1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class u_2 {
    private static final Map<String, u_2> SETTINGS = new ConcurrentHashMap<>();

    private final String eventsJson;

    private u_2(String eventsJson) {
        this.eventsJson = eventsJson;
    }

    /** The settings of the app id, or null when none were fetched. */
    public static u_2 n(String appId, boolean forceRequery) {
        return appId == null ? null : SETTINGS.get(appId);
    }

    /** As the settings server would hand them: the deprecated events and parameters of the app id. */
    public static void store(String appId, String eventsJson) {
        SETTINGS.put(appId, new u_2(eventsJson));
    }

    public String g() {
        return eventsJson;
    }
}
