// Stand-in for the message-security client's crypto manager, implemented by the app over the device crypto.
package com.netflix.msl.client.d;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

public interface AuthFailureError {
    String JSONException();

    byte[] JSONException(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data);

    boolean NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    byte[] ParseError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    byte[] JSONException(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] extra);

    CreateSSOTokenResponse NoConnectionError(com.netflix.msl.a.ServerError keyRequest, byte[] keyResponse) throws ProvideKeyResponseFailedException;

    CreateSSOTokenResponse ParseError(RegisterPushConsentResponse keyId) throws RestoreKeyFailedException;

    void NoConnectionError(CreateSSOTokenResponse session);
}
