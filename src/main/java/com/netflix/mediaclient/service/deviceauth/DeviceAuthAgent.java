/*
 * Declares an agent's authentication state, result, device id, network error and authenticated
 * flag, plus two callbacks that each take a string. Each short-named default method only forwards
 * to its descriptive counterpart, so implementers supply just the descriptive methods.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;

public interface DeviceAuthAgent extends Agent {
    com.netflix.mediaclient.service.deviceauth.a.NoConnectionError getAuthState();

    com.netflix.mediaclient.util.valueOf getAuthResult();

    String getDeviceId();

    NetworkError getNetworkError();

    boolean isAuthenticated();

    void onAuthFailure(String str);

    void onNoConnection(String str);

    // The names the MSL device side, the user agent and the menu call these by.
    default com.netflix.mediaclient.service.deviceauth.a.NoConnectionError Request() { return getAuthState(); }

    default com.netflix.mediaclient.util.valueOf Request$ResourceLocationType() { return getAuthResult(); }

    default String values() { return getDeviceId(); }

    default boolean valueOf() { return isAuthenticated(); }

    default void AuthFailureError(String str) { onAuthFailure(str); }

    default void NoConnectionError(String str) { onNoConnection(str); }
}
