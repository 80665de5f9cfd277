package com.netflix.mediaclient.b.e;

/**
 * A MediaDrm wrapper made for API 28 and up.
 */
public interface ParseError extends com.netflix.mediaclient.b.e.JSONException {
    /** A provisioning request for the embedded Widevine CDM, sent through the app's own provider. */
    interface JSONException extends com.netflix.mediaclient.b.e.JSONException.NoConnectionError {
    }
}
