package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread related utility methods.
 */
public final class ThreadUtils {

    /**
     * Handler to publish tasks in the main thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = MAIN_HANDLER;

    /**
     * Returns true if the current thread is the main thread. False otherwise.
     *
     * @return
     *     <code>true</code> if the current thread is the main thread.
     *     <code>false</code> otherwise.
     */
    public static boolean isMainThread() {
        // Threads without a looper get null from myLooper(), so they count as not main.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Assert UI thread. <code>IllegalStateException</code> will be thrown if current thread is not
     * the UI thread!
     *
     * @return <code>true</code>.
     */
    public static boolean assertMainThread() {
        final boolean b = (Looper.myLooper() == Looper.getMainLooper());
        // Never returns false: it either throws or returns true.
        if (!b) {
            throw new IllegalStateException("Not on main thread when we should be there!");
        }
        return true;
    }

    /**
     * Assert NOT on UI thread. <code>IllegalStateException</code> will be thrown if current thread
     * is the UI thread!
     *
     * @return <code>true</code>.
     */
    public static boolean assertNotMainThread() {
        final boolean b = (Looper.myLooper() == Looper.getMainLooper());
        // Never returns false: it either throws or returns true.
        if (b) {
            throw new IllegalStateException("On main thread when we should NOT be theres!");
        }
        return true;
    }
}
