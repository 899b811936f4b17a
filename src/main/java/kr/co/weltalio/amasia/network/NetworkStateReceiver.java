/*
 * Turns each connectivity broadcast into exactly one listener call, chosen from the active network
 * at that moment; the receiver keeps no earlier state, so the same call can repeat across
 * broadcasts.
 */
package kr.co.weltalio.amasia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives CONNECTIVITY_ACTION and tells its listener whether the device is connected now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();
    }

    private ConnectionListener listener;

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, or for any other action, the broadcast is dropped before the
        // system service is looked up.
        if (listener == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end in onDisconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }
}
