package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.util.ThreadUtils;

/** Hands work to the main thread, to run after the current task. */
public final class AuthFailureError {
    public final void ParseError(Runnable task) {
        ThreadUtils.MAIN_HANDLER.post(task);
    }
}
