/*
 * Provisioning task whose response comes from a ProvisionProvider rather than a network call, and
 * TimeoutError.run reports a null, empty or thrown result as failure.
 */
package com.netflix.mediaclient.service.deviceauth.e;

/** Provisioning through the embedded Widevine provision provider. */
final class EventSender extends TimeoutError {
    private final ProvisionProvider provisionProvider;

    EventSender(ProvisionProvider provisionProvider, com.netflix.mediaclient.b.e.JSONException.NoConnectionError request, ProvisionCallback listener) {
        super(request, listener);
        this.provisionProvider = provisionProvider;
    }

    @Override
    protected byte[] fetchResponse() throws Exception {
        // The request is the one TimeoutError stores, and it is passed to the provider unchanged.
        return provisionProvider.getProvisionResponse(request);
    }
}
