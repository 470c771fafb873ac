/*
 * Wraps the context it is given to check the active network through ConnectivityManager and to
 * show a toast when there is none. Callers such as PayMentOrder create a fresh instance for each
 * check.
 */
package com.brimelio.english.Session;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells whether the device has a network connection, and tells the user when it has none.
 */
public class ConnectionDetector {
    private final Context mContext;

    public ConnectionDetector(Context context) {
        mContext = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the device is treated as offline.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Returns true only when there is an active network and it is fully connected. A null
        // network, for example in airplane mode, returns false.
        return info != null && info.isConnected();
    }

    public void connectiondetect() {
        // Only shows the message; it does not retry or recheck the connection.
        Toast.makeText(mContext, "No internet connection", Toast.LENGTH_LONG).show();
    }
}
