/*
 * Answers whether the device's active network is connected, and whether it is Wi-Fi or mobile,
 * through one shared instance. Each query looks up the active NetworkInfo again through
 * activeInfo, so the result reflects the moment of the call. A missing ConnectivityManager or no
 * active network counts as not connected.
 */
package com.velmemex.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Current connection state.
 */
public class Internet {
    private static final Internet INSTANCE = new Internet();

    private Internet() {
    }

    public static Internet getInstance() {
        return INSTANCE;
    }

    private NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable; each caller treats null as false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isConnectingToInternet(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public boolean isWIFI(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
