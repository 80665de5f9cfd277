/*
 * Exposes ThreadUtils under other names: the main-thread handler, a main-thread check and a
 * main-thread assertion.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;

/** The names callers use for {@link ThreadUtils}. */
public final class init {
    /**
     * Taken from ThreadUtils.MAIN_HANDLER once, when this class is initialized.
     */
    public static final Handler ParseError = ThreadUtils.MAIN_HANDLER;

    private init() {
    }

    public static boolean ParseError() {
        return ThreadUtils.isMainThread();
    }

    public static boolean AuthFailureError() {
        return ThreadUtils.assertMainThread();
    }
}
