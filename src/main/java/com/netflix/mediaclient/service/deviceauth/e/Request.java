package com.netflix.mediaclient.service.deviceauth.e;

/**
 * Gives the MSL side the device crypto managers. The Widevine crypto manager that device
 * authorization makes (DeviceAuthRequest) is not in this tree, so none can be given.
 */
public final class Request {
    private Request() {
    }

    /** The default crypto manager. */
    public static NoConnectionError NetworkError() {
        throw missing();
    }

    /** A crypto manager for the given security level. */
    public static NoConnectionError AuthFailureError(ServerError securityLevel) {
        throw missing();
    }

    private static UnsupportedOperationException missing() {
        return new UnsupportedOperationException("the Widevine crypto manager (DeviceAuthRequest) is not in this tree");
    }
}
