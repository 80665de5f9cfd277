package com.netflix.mediaclient.b.e;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

/**
 * The device's MediaDrm as the DRM code uses it (MediaDrmWrapper forwards each call to the
 * framework's MediaDrm).
 */
public interface JSONException {
    /** The Widevine scheme. */
    UUID NetworkError = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    byte[] AuthFailureError(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException;

    NetworkError JSONException(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    NoConnectionError NetworkError();

    byte[] JSONException() throws NotProvisionedException, ResourceBusyException;

    void NoConnectionError(byte[] sessionId);

    void NoConnectionError(AuthFailureError listener);

    void ParseError(byte[] response) throws DeniedByServerException;

    void NoConnectionError(byte[] sessionId, byte[] keySetId);

    String NoConnectionError(String propertyName);

    byte[] JSONException(String propertyName);

    void ParseError(String propertyName, String value);

    JSONException_2 ParseError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    void JSONException(byte[] sessionId);

    /** Releases the MediaDrm. */
    void NoConnectionError();

    /** A key request: its payload. */
    interface NetworkError {
        byte[] AuthFailureError();
    }

    /** A provisioning request: its payload and default URL. */
    interface NoConnectionError {
        byte[] NetworkError();

        String NoConnectionError();
    }

    /** Gets the MediaDrm events, with the wrapper as their source. */
    interface AuthFailureError {
        void AuthFailureError(JSONException source, byte[] sessionId, int event, int extra, byte[] data);
    }

    /** A crypto session of one DRM session. */
    interface JSONException_2 {
        byte[] JSONException(byte[] keyId, byte[] input, byte[] iv);

        byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv);

        byte[] NetworkError(byte[] keyId, byte[] message);

        boolean NoConnectionError(byte[] keyId, byte[] message, byte[] signature);
    }
}
