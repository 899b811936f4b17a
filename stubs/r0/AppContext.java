// Stand-in for the analytics and crash-report SDK's context holder, which the app reaches under the
// renamed names r0.AppContext and r0.w_2 (the SDK is not served under these names). It keeps the
// application the SDK was initialised with; reporting is on once it is.
package r0;

import android.content.Context;

public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static void initialize(Context application) {
        context = application.getApplicationContext();
    }

    public static boolean isReady() {
        return context != null;
    }

    public static boolean isReportingEnabled() {
        return isReady();
    }
}
