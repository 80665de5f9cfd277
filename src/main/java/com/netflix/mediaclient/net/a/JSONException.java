package com.netflix.mediaclient.net.a;

import android.content.Context;

import com.netflix.mediaclient.util.canSendEvent;

/** Debug network settings. */
public final class JSONException {
    private JSONException() {
    }

    public static final class AuthFailureError {
        /** Read by the network agent at start. */
        private static final String NETWORK_SPEED_KEY = "debug_network_speed_key";

        private AuthFailureError() {
        }

        /** Stores the id of the network speed limit to apply. */
        public static boolean NoConnectionError(Context context, int speedId) {
            return canSendEvent.putInt(context, NETWORK_SPEED_KEY, speedId);
        }
    }
}
