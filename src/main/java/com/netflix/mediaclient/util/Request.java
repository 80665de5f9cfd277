package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connectivity checks. */
public final class Request {
    public enum NetworkError {
        wifi, wired, mobile
    }

    private Request() {
    }

    /** The active network, or null when there is none. */
    public static NetworkInfo NoConnectionError(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm == null) ? null : cm.getActiveNetworkInfo();
    }

    /** True when a network is connected or connecting. */
    public static boolean ParseError(Context context) {
        NetworkInfo info = NoConnectionError(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** True when a network is connected. */
    public static boolean JSONException(Context context) {
        NetworkInfo info = NoConnectionError(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return JSONException(context);
    }
}
