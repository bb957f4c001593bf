/*
 * Reports whether the device has a network and forwards each connectivity broadcast to one static
 * listener, which ShareData.setConnectivityListener installs.
 */
package com.prilelix.cooplite.wheelsglobal.database;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.prilelix.cooplite.wheelsglobal.sharedata.ShareData;

/**
 * Tells whether the device is online, and passes connectivity changes on to the listener that
 * ShareData holds.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent arg1) {
        // The broadcast's intent is not read; the state is looked up again through isConnected,
        // and nothing happens while no listener is set.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        // This needs ShareData.onCreate to have run, since getInstance returns null until then.
        ConnectivityManager cm = (ConnectivityManager) ShareData.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives null, hence false; a network that is still connecting already
        // counts as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
