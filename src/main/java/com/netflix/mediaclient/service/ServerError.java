package com.netflix.mediaclient.service;

import android.content.Context;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The platform's init result and the process-wide client context, under the names their callers
 * use; the state and rules are AgentInitResult's.
 */
public final class ServerError {
    final Status NoConnectionError;

    ServerError(Status status, Agent failedAgent) {
        this.NoConnectionError = new AgentInitResult(status, failedAgent).status;
    }

    static void NoConnectionError(PlatformClientContext platformClientContext) {
        AgentInitResult.setPlatformClientContext(platformClientContext);
    }

    public static PlatformClientContext NetworkError() {
        return AgentInitResult.getPlatformClientContext();
    }

    public static boolean AuthFailureError(Context context) {
        return AgentInitResult.isActivityFinishing(context);
    }
}
