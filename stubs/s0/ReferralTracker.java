// Stand-in for the referral/attribution tracking SDK that EventLogger reaches as s0.ReferralTracker
// (a renamed outside class whose real name the code hides; analytics only). It keeps the logged
// event names in memory and sends nothing.
package s0;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReferralTracker {
    private static ReferralTracker instance;

    private final List<String> loggedEvents = new CopyOnWriteArrayList<>();

    private ReferralTracker() {
    }

    public static synchronized ReferralTracker getInstance(Context context) {
        if (instance == null) instance = new ReferralTracker();
        return instance;
    }

    public void logEvent(String eventName) {
        loggedEvents.add(eventName);
    }
}
