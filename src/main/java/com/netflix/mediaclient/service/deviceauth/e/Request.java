package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;

/**
 * Gives the MSL side the device crypto managers, made over the device's MediaDrm with what the
 * device-auth agent hands over once it has started.
 */
public final class Request {
    private static Context context;
    private static DeviceAuthAgent deviceAuthAgent;
    private static NoConnectionError.ParseError callback;
    private static AuthFailureError errorHandler;
    private static com.netflix.mediaclient.android.app.NetworkError appComponent;
    private static NoConnectionError defaultManager;

    private Request() {
    }

    /** Set by the device-auth agent; managers can be made from then on. */
    public static synchronized void JSONException(Context appContext, DeviceAuthAgent agent, NoConnectionError.ParseError requestCallback, AuthFailureError handler, com.netflix.mediaclient.android.app.NetworkError component) {
        context = appContext;
        deviceAuthAgent = agent;
        callback = requestCallback;
        errorHandler = handler;
        appComponent = component;
        defaultManager = null;
    }

    /** The default crypto manager, at the device's security level; made once. */
    public static synchronized NoConnectionError NetworkError() {
        if (defaultManager == null) {
            defaultManager = AuthFailureError(com.netflix.mediaclient.util.DrmUtils.getSecurityLevel());
            if (defaultManager == null)
                throw new IllegalStateException("no device crypto manager could be made");
        }
        return defaultManager;
    }

    /** A new crypto manager for the given security level, or null when none can be made. */
    public static synchronized NoConnectionError AuthFailureError(ServerError securityLevel) {
        if (context == null)
            throw new IllegalStateException("device authorization has not started");
        try {
            if (securityLevel == ServerError.WIDEVINE_L3)
                return new WidevineL3Request(context, deviceAuthAgent, callback, errorHandler, appComponent);
            return null;
        } catch (Exception e) {
            Log.NetworkError("nf_deviceAuthRequest", e, "Unable to create the crypto manager for " + securityLevel);
            errorHandler.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, e);
            return null;
        }
    }
}
