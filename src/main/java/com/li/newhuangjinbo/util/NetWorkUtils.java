/*
 * Both checks read the active network through active(). A missing ConnectivityManager or no active
 * network counts as not connected.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetWorkUtils {

    /** True when the active network is mobile data (the screens warn about traffic then). */
    public static boolean getNetWorkInfo(Context context) {
        NetworkInfo info = active(context);
        // Wi-Fi and other network types give false even when they are connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service yields null, which both callers treat as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
