// Stand-in for the IGAWorks Adpopcorn offerwall SDK (not served by the registry), an ad SDK. No
// offerwall can be shown here, so opening it counts as the user closing it at once: the listener
// set for that context is told on the main thread.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public final class Adpopcorn {
    private static String userId;
    private static IAdPOPcornEventListener eventListener;

    private Adpopcorn() {
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
        eventListener = listener;
    }

    public static void openOfferWall(Context context) {
        final IAdPOPcornEventListener listener = eventListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::OnClosedOfferWallPage);
        }
    }
}
