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
}
