package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.util.ThreadUtils;

/**
 * Hands work to the main thread; it runs after the current main-thread task.
 */
public final class AuthFailureError {
    public void ParseError(Runnable work) {
        ThreadUtils.MAIN_HANDLER.post(work);
    }
}
