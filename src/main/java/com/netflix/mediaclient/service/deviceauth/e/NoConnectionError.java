package com.netflix.mediaclient.service.deviceauth.e;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * A device crypto manager at one Widevine security level, as the MSL side uses it (through
 * DeviceAuthMslAdapter); the argument types are the ones the MSL crypto interface names.
 */
public interface NoConnectionError {
    ServerError ServerError();

    com.netflix.msl.a.ServerError NoConnectionError() throws KeyRequestFailedException;

    CreateSSOTokenResponse ParseError(com.netflix.msl.a.ServerError keyRequest, byte[] keyResponse) throws ProvideKeyResponseFailedException;

    CreateSSOTokenResponse AuthFailureError(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException;

    void JSONException(CreateSSOTokenResponse session);

    byte[] NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data);

    boolean NoConnectionError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    byte[] NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    byte[] AuthFailureError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    /** Told how a device authorization request ended. */
    interface ParseError {
    }
}
