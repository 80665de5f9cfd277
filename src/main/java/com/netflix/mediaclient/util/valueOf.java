package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * The device's form factor, as the request headers and the SDK config request give it.
 */
public final class valueOf {
    private final Context context;

    public valueOf(Context context) {
        this.context = context;
    }

    /** TABLET when the context reports a tablet, otherwise PHONE. */
    public String NetworkError() {
        return Logger.AuthFailureError(context) ? "TABLET" : "PHONE";
    }
}
