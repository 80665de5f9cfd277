package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.mediaclient.Log;

/**
 * A Widevine provisioning task: fetches the response to one provisioning request and tells the
 * listener, which gets no response on any failure.
 */
public abstract class TimeoutError implements Runnable {
    protected final com.netflix.mediaclient.b.e.JSONException.NoConnectionError request;
    private final ProvisionCallback listener;

    TimeoutError(com.netflix.mediaclient.b.e.JSONException.NoConnectionError request, ProvisionCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    /** The provisioning response, or null or empty when there is none. */
    protected abstract byte[] fetchResponse() throws Exception;

    @Override
    public final void run() {
        byte[] response;
        try {
            response = fetchResponse();
        } catch (Exception e) {
            Log.NetworkError("nf_net", e, "Widevine provisioning request failed");
            response = null;
        }
        if (response == null || response.length == 0) {
            listener.onFailure();
        } else {
            listener.onSuccess(response);
        }
    }
}
