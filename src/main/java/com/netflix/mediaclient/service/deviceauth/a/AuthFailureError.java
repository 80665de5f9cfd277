package com.netflix.mediaclient.service.deviceauth.a;

import android.content.Context;

/**
 * The ESN handle over the device id that the hidden id provider gives. The ESN text itself is
 * made from that provider's value by code this tree does not hold.
 */
final class AuthFailureError extends NetworkError {
    private final byte[] deviceId;
    private String previousEsn;

    AuthFailureError(byte[] deviceId, com.netflix.mediaclient.util.valueOf deviceInfo, com.netflix.mediaclient.service.deviceauth.e.canSendEvent logblobLogger) {
        this.deviceId = deviceId.clone();
    }

    @Override
    public void NoConnectionError(Context context) {
        this.previousEsn = com.netflix.mediaclient.util.canSendEvent.NoConnectionError(context, "nf_drm_esn", null);
    }

    @Override
    public byte[] AuthFailureError() {
        return deviceId.clone();
    }

    /** The ESN reported before, or null. */
    @Override
    public String Request$ResourceLocationType() {
        return previousEsn;
    }

    @Override
    public String valueOf() {
        throw hidden();
    }

    @Override
    public String ServerError() {
        throw hidden();
    }

    @Override
    public String values() {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("ESN derives from the hidden device id provider; not decoded here");
    }
}
