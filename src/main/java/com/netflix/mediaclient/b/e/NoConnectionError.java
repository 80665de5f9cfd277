package com.netflix.mediaclient.b.e;

/**
 * A MediaDrm wrapper made for a device below API 28.
 */
public interface NoConnectionError extends JSONException {
}
