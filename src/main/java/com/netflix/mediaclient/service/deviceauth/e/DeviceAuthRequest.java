package com.netflix.mediaclient.service.deviceauth.e;

import android.content.Context;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;

/**
 * The Widevine device crypto manager at one security level: key request, key response and key
 * restore give MSL its crypto sessions; sign, verify, encrypt and decrypt run in them.
 */
public abstract class DeviceAuthRequest implements NoConnectionError {
    protected static final String values = "nf_deviceAuthRequest";
    private static final String CIPHER = "AES/CBC/NoPadding";
    private static final String MAC = "HmacSHA256";

    protected final com.netflix.mediaclient.b.e.JSONException NoConnectionError_3;
    private final AuthFailureError errorHandler;
    private final ServerError securityLevel;

    protected DeviceAuthRequest(Context context, ServerError securityLevel, DeviceAuthAgent deviceAuthAgent, NoConnectionError.ParseError callback, AuthFailureError errorHandler, com.netflix.mediaclient.android.app.NetworkError appComponent) throws UnsupportedSchemeException {
        // The crypto calls need only the MediaDrm and the error handler of what the agent hands over.
        this.securityLevel = securityLevel;
        this.errorHandler = errorHandler;
        this.NoConnectionError_3 = com.netflix.mediaclient.b.EventAddedFlushCriterion.create(com.netflix.mediaclient.util.DrmUtils.DRM_UUID);
        JSONException();
    }

    /** Sets this manager's security level on the MediaDrm. */
    protected abstract void JSONException();

    @Override
    public final ServerError ServerError() {
        return securityLevel;
    }

    /** Opens a session and asks the MediaDrm for an offline key request in it. */
    @Override
    public final com.netflix.msl.a.ServerError NoConnectionError() throws KeyRequestFailedException {
        CreateSSOTokenResponse session = new CreateSSOTokenResponse();
        try {
            session.sessionId = openSession();
            // The key exchange carries no content init data.
            session.keyRequestData = NoConnectionError_3.JSONException(session.sessionId, new byte[0], "cenc", null).AuthFailureError();
            if (session.keyRequestData == null || session.keyRequestData.length == 0)
                throw new IllegalStateException("empty key request");
            return new KeyRequest(session);
        } catch (Throwable t) {
            close(session);
            errorHandler.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST, t);
            throw new KeyRequestFailedException(t);
        }
    }

    /** Gives the key response to the request's session; the session then holds the key set id. */
    @Override
    public final CreateSSOTokenResponse ParseError(com.netflix.msl.a.ServerError keyRequest, byte[] keyResponse) throws ProvideKeyResponseFailedException {
        CreateSSOTokenResponse session = keyRequest instanceof KeyRequest ? ((KeyRequest) keyRequest).session : null;
        try {
            if (session == null)
                throw new IllegalArgumentException("not a key request of this manager");
            session.keySetId = new RegisterPushConsentResponse(NoConnectionError_3.AuthFailureError(session.sessionId, keyResponse));
            return session;
        } catch (Throwable t) {
            close(session);
            errorHandler.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE, t);
            throw new ProvideKeyResponseFailedException(t);
        }
    }

    /** Restores the stored keys of keySetId into a new session. */
    @Override
    public final CreateSSOTokenResponse AuthFailureError(RegisterPushConsentResponse keySetId) throws RestoreKeyFailedException {
        CreateSSOTokenResponse session = new CreateSSOTokenResponse();
        session.keySetId = keySetId;
        try {
            session.sessionId = openSession();
            NoConnectionError_3.NoConnectionError(session.sessionId, keySetId.getKeyBytes());
            return session;
        } catch (Throwable t) {
            close(session);
            errorHandler.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED, t);
            throw new RestoreKeyFailedException(t);
        }
    }

    @Override
    public final void JSONException(CreateSSOTokenResponse session) {
        close(session);
    }

    /** Signs data with the key keyId. */
    @Override
    public final byte[] NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data) {
        return crypto(session).NetworkError(keyId.getKeyBytes(), data);
    }

    /** Verifies signature over data with the key keyId. */
    @Override
    public final boolean NoConnectionError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] signature) {
        return crypto(session).NoConnectionError(keyId.getKeyBytes(), data, signature);
    }

    /** Decrypts data with the key keyId and the iv. */
    @Override
    public final byte[] NetworkError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
        return crypto(session).NetworkError(keyId.getKeyBytes(), data, iv);
    }

    /** Encrypts data with the key keyId and the iv. */
    @Override
    public final byte[] AuthFailureError(CreateSSOTokenResponse session, RegisterPushConsentResponse keyId, byte[] data, byte[] iv) {
        return crypto(session).JSONException(keyId.getKeyBytes(), data, iv);
    }

    private com.netflix.mediaclient.b.e.JSONException.JSONException_2 crypto(CreateSSOTokenResponse session) {
        return NoConnectionError_3.ParseError(session.sessionId, CIPHER, MAC);
    }

    /** Opens a session; an unprovisioned device is provisioned once first. */
    private byte[] openSession() throws Exception {
        byte[] sessionId;
        try {
            sessionId = NoConnectionError_3.JSONException();
        } catch (NotProvisionedException e) {
            Log.JSONException(values, "Device is not provisioned, provisioning...");
            provision();
            sessionId = NoConnectionError_3.JSONException();
        }
        if (sessionId == null || sessionId.length == 0)
            throw new IllegalStateException("MediaDrm gave no session");
        return sessionId;
    }

    private void provision() throws Exception {
        final byte[][] response = new byte[1][];
        HkdfParameters.createProvisionTask(null, NoConnectionError_3.NetworkError(), new ProvisionCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(byte[] data) {
                response[0] = data;
            }
        }).run();
        if (response[0] == null) {
            errorHandler.reportError(com.netflix.mediaclient.service.error.c.NoConnectionError.msl, StatusCode.DRM_FAILURE_CDM_PROVISIONING, null);
            throw new IllegalStateException("provisioning failed");
        }
        NoConnectionError_3.ParseError(response[0]);
    }

    private void close(CreateSSOTokenResponse session) {
        if (session != null && session.sessionId != null)
            NoConnectionError_3.NoConnectionError(session.sessionId);
    }

    /** Key request data of one session, as MSL sends it in the key exchange. */
    static final class KeyRequest extends com.netflix.msl.a.ServerError {
        final CreateSSOTokenResponse session;

        KeyRequest(CreateSSOTokenResponse session) {
            this.session = session;
        }
    }
}
