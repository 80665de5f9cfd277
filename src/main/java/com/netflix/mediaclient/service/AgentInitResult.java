/*
 * Holds one agent's initialization status, a process-wide platform client context, and a check for
 * whether a context is backed by a live activity. The context sits in a static slot. The
 * package-private setter writes it and the public getter reads it, returning null until it is set.
 * isActivityFinishing unwraps ContextWrapper layers to find an activity and treats any context it
 * cannot resolve as finishing.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class AgentInitResult {
    private static final String TAG = "nf_nfgSdk_PlatformClientContextProvider";
    private static PlatformClientContext platformClientContext;
    Status status;

    static void setPlatformClientContext(PlatformClientContext platformClientContext2) {
        Log.ParseError(TAG, "setPlatformClientContext:: %s", platformClientContext2);
        platformClientContext = platformClientContext2;
    }

    public static PlatformClientContext getPlatformClientContext() {
        Log.ParseError(TAG, "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }

    /**
     * A null status throws IllegalArgumentException before anything else. A null agent is allowed
     * and only skips the call on it.
     */
    AgentInitResult(Status status2, Agent agent) {
        if (status2 != null) {
            this.status = status2;
            if (agent != null) {
                agent.NoConnectionError();
                return;
            }
            return;
        }
        throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
    }

    /**
     * Leaves status null; only the two-argument constructor sets it.
     */
    public AgentInitResult() {
    }

    /** Returns true when no live activity backs the given context. */
    public static boolean isActivityFinishing(Context context) {
        Activity activity;
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            // Unwrap context wrappers until an activity is found or the chain ends.
            Context iteratorContext = context;
            // The walk stops when a base context is the wrapper itself, which would otherwise loop
            // forever. It also stops when the base is null or not a wrapper, since null fails both
            // type tests.
            while (true) {
                if (!Activity.class.isInstance(iteratorContext)) {
                    if (!(iteratorContext instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    Context baseContext = ((ContextWrapper) iteratorContext).getBaseContext();
                    if (baseContext == iteratorContext) {
                        activity = null;
                        break;
                    }
                    iteratorContext = baseContext;
                } else {
                    activity = (Activity) Activity.class.cast(iteratorContext);
                    break;
                }
            }
        }
        if (activity == null) {
            String msg = "No activity found in this context : ".concat(String.valueOf(context));
            // When this flag is set, a context with no activity throws instead of returning true.
            if (com.netflix.mediaclient.util.NetworkError.ParseError) {
                throw new IllegalArgumentException(msg);
            }
            return true;
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
