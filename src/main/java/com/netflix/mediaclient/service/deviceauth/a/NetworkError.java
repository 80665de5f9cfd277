package com.netflix.mediaclient.service.deviceauth.a;

import android.content.Context;
import android.os.Build;

/**
 * An ESN handle that can be brought up to date from the app's stored state.
 */
public abstract class NetworkError implements NoConnectionError {
    /** The device model, which heads the device's identity in logging and config requests. */
    public static String NoConnectionError() {
        return Build.MODEL;
    }

    /** Brings the handle up to date. */
    public abstract void NoConnectionError(Context context);
}
