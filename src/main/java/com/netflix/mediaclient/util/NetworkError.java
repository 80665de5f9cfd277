package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Device and build facts. ParseError (also named ENABLED) is true when the host app is
 * debuggable; it turns on debug-only settings and detailed error codes.
 */
public final class NetworkError {
    public static boolean ParseError = false;
    public static boolean ENABLED = false;

    private NetworkError() {
    }

    /** Sets the debug flag from the host app's debuggable flag. */
    public static void ParseError(Context context) {
        ParseError = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ENABLED = ParseError;
    }

    public static boolean ParseError() {
        return ParseError;
    }

    public static int NetworkError() {
        return Build.VERSION.SDK_INT;
    }

    /** The Android API level as text. */
    public static String JSONException() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The heap limit of this process in MB, as text. */
    public static String NoConnectionError() {
        return String.valueOf(Runtime.getRuntime().maxMemory() / (1024 * 1024));
    }

    /** A system property, or defaultValue when it is unset or can't be read. */
    public static String JSONException(String name, String defaultValue) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, name, defaultValue);
            return (value == null) ? defaultValue : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }

    public static DisplayMetrics NetworkError(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Ends this app's process. */
    public static void AuthFailureError(Context context) {
        Process.killProcess(Process.myPid());
    }

    /** Hides the system bars over a screen, as over the game; its dialogs take the same system UI visibility. */
    public static void AuthFailureError(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Whether the device meets the SDK's device requirement: Widevine DRM support. */
    public static boolean Request$ResourceLocationType() {
        return android.media.MediaDrm.isCryptoSchemeSupported(DrmUtils.DRM_UUID);
    }
}
