package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.res.Configuration;

/** Device form factor. */
public final class Logger {
    private Logger() {
    }

    /** True on a large or extra-large screen (a tablet). */
    public static boolean AuthFailureError(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The device's total memory in MB, or 0 when it can't be read. */
    public static long valueOf(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem / (1024 * 1024);
    }
}
