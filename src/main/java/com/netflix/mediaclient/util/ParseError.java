package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

/** Facts about the host app's package. */
public final class ParseError {
    private ParseError() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version name, or null when unknown. */
    public static String NoConnectionError(Context context) {
        PackageInfo info = packageInfo(context);
        return (info == null) ? null : info.versionName;
    }

    /** First install time in ms, or 0 when unknown. */
    public static long NetworkError(Context context) {
        PackageInfo info = packageInfo(context);
        return (info == null) ? 0L : info.firstInstallTime;
    }

    /** Last update time in ms, or 0 when unknown. */
    public static long JSONException(Context context) {
        PackageInfo info = packageInfo(context);
        return (info == null) ? 0L : info.lastUpdateTime;
    }

    /** The host app's launcher intent, or null when it has none. */
    public static Intent createLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The bytes as Base64 text without line breaks. */
    public static String NetworkError(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    // The names the synthetic allocation request reads the versions by.
    /** The SDK's version. */
    public static String ParseError() {
        return "0.12.2+13.0db002b4";
    }

    /** The game app's version. */
    public static String ParseError(Context context) {
        return NoConnectionError(context);
    }
}
