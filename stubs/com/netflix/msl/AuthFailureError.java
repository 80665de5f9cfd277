// Stand-in for the message-security library's crypto error constants.
package com.netflix.msl;

public final class AuthFailureError {
    /** The authentication data HMAC could not be computed. */
    public static final JSONException DeviceLocale = new JSONException("authentication data HMAC failed");

    private AuthFailureError() {
    }
}
