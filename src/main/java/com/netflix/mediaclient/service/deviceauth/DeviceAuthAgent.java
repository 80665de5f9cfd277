package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;

/**
 * An agent that also exposes auth state, auth result, device id and failure callbacks.
 */
public interface DeviceAuthAgent extends Agent {
    com.netflix.mediaclient.service.deviceauth.a.NoConnectionError getAuthState();

    com.netflix.mediaclient.util.valueOf getAuthResult();

    String getDeviceId();

    NetworkError getNetworkError();

    boolean isAuthenticated();

    void onAuthFailure(String str);

    void onNoConnection(String str);
}
