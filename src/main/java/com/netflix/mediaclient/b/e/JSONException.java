package com.netflix.mediaclient.b.e;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

/**
 * One DRM instance: sessions, key and provisioning requests, properties and crypto sessions.
 */
public interface JSONException {
    /** The Widevine DRM scheme. */
    UUID NetworkError = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    byte[] AuthFailureError(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException;

    NetworkError JSONException(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    NoConnectionError NetworkError();

    /** Opens a session and returns its id. */
    byte[] JSONException() throws NotProvisionedException, ResourceBusyException;

    /** Closes the session. */
    void NoConnectionError(byte[] sessionId);

    void NoConnectionError(AuthFailureError listener);

    /** Provides the provisioning response. */
    void ParseError(byte[] response) throws DeniedByServerException;

    /** Restores the keys of keySetId into the session. */
    void NoConnectionError(byte[] sessionId, byte[] keySetId);

    String NoConnectionError(String propertyName);

    byte[] JSONException(String propertyName);

    void ParseError(String propertyName, String value);

    JSONException_2 ParseError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    /** Removes the session's keys. */
    void JSONException(byte[] sessionId);

    /** Releases the DRM instance. */
    void NoConnectionError();

    /** A crypto session: encrypt, decrypt, sign, verify. */
    interface JSONException_2 {
        byte[] JSONException(byte[] keyId, byte[] input, byte[] iv);

        byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv);

        byte[] NetworkError(byte[] keyId, byte[] message);

        boolean NoConnectionError(byte[] keyId, byte[] message, byte[] signature);
    }

    /** A key request. */
    interface NetworkError {
        byte[] AuthFailureError();
    }

    /** A provisioning request: its payload and default URL. */
    interface NoConnectionError {
        byte[] NetworkError();

        String NoConnectionError();
    }

    /** Receives the DRM's events. */
    interface AuthFailureError {
        void AuthFailureError(JSONException drm, byte[] sessionId, int event, int extra, byte[] data);
    }
}
