package kr.co.weltalio.amasia.util;

import android.content.Context;

import app.log.DebugLogger;

/**
 * Opens the ad offerwall (IGAWorks Adpopcorn) where members earn free pins. The ad SDK is not part
 * of this build, so the call only logs that the offerwall was asked for.
 */
public class IgaworksUtil {

    public static void showIgworksAdpopcornActivity(Context context) {
        DebugLogger.INSTANCE.logMessage("IgaworksUtil", "showIgworksAdpopcornActivity", context.getClass().getSimpleName());
    }
}
