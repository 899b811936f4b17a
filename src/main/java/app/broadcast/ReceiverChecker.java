/*
 * Asks the package manager which broadcast receivers match an intent and reports whether at least
 * one was found.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class ReceiverChecker {
    /**
     * 检测是否有广播接收器能接收该 Intent
     */
    public static boolean hasReceiver(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 request the default query with no extra options.
        List<ResolveInfo> resolveInfoList = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result is treated like an empty list, giving false.
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }
}
