/*
 * Puts one android.media.MediaDrm, made from a scheme UUID, behind the e.JSONException interface,
 * and each method passes straight to it. Session ids from JSONException() act as the scope for key
 * requests, for restoreKeys and for crypto sessions. Provisioning runs from NetworkError()
 * (request) to ParseError(byte[]) (response). Key licensing runs from JSONException(...) (request)
 * to AuthFailureError(scope, response). NoConnectionError() releases the MediaDrm, after which
 * MediaDrm calls fail.
 */
package com.netflix.mediaclient.b;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

public class MediaDrmWrapper implements com.netflix.mediaclient.b.e.JSONException {
    /**
     * Inner class, so each instance belongs to one wrapper. It holds the CryptoSession bound to
     * the session id and algorithms given to ParseError(sessionId, cipher, mac).
     */
    public final class CryptoSessionWrapper implements com.netflix.mediaclient.b.e.JSONException.JSONException_2 {
        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionWrapper(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override
        public final byte[] JSONException(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.encrypt(keyId, input, iv);
        }

        @Override
        public final byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv) {
            return this.cryptoSession.decrypt(keyId, input, iv);
        }
        
        @Override
        public final byte[] NetworkError(byte[] keyId, byte[] message) {
            return this.cryptoSession.sign(keyId, message);
        }
        
        @Override
        public final boolean NoConnectionError(byte[] keyId, byte[] message, byte[] signature) {
            return this.cryptoSession.verify(keyId, message, signature);
        }
    }

    /**
     * Exposes only the opaque request bytes of a MediaDrm.KeyRequest, which the caller sends to a
     * license server.
     */
    public static final class KeyRequestWrapper implements com.netflix.mediaclient.b.e.JSONException.NetworkError {
        private MediaDrm.KeyRequest keyRequest;

        KeyRequestWrapper(MediaDrm.KeyRequest keyRequest){
            this.keyRequest = keyRequest;
        }
        
        @Override
        public final byte[] AuthFailureError() {
            return this.keyRequest.getData();
        }
    }

    protected final MediaDrm mediaDrm;

    MediaDrmWrapper(final UUID scheme) throws UnsupportedSchemeException {
    
        // A null scheme is rejected before any MediaDrm is created.
        if(scheme == null)
            throw  new IllegalStateException("UUID can not be null");
        
        mediaDrm = new MediaDrm(scheme);
    }

    @Override
    public final byte[] AuthFailureError(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException {
        return mediaDrm.provideKeyResponse(scope, response);
    }

    @Override
    public final com.netflix.mediaclient.b.e.JSONException.NetworkError JSONException(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException {
        // key type 2 is MediaDrm.KEY_TYPE_OFFLINE: the keys are kept under the key set id the response gives
        return new KeyRequestWrapper(mediaDrm.getKeyRequest(scope, init, mimeType, 2, optionalParameters));
    }

    @Override
    public final NoConnectionError NetworkError() {

        // The request is captured once, so the returned object's data and default URL come from
        // the same request. The server reply goes to ParseError(byte[]).
        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new NoConnectionError() {
            @Override
            public byte[] NetworkError() {
                return request.getData();
            }
            
            @Override
            public String NoConnectionError() {
                return request.getDefaultUrl();
            }
        };
    }

    @Override
    public final byte[] JSONException() throws NotProvisionedException, ResourceBusyException {
        return mediaDrm.openSession();
    }
    
    @Override
    public final void NoConnectionError(byte[] sessionId) {
        try {
            // An IllegalStateException from closeSession is swallowed, so closing never fails the
            // caller.
            mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException ex) {
            // ignored
        }
    }
    
    @Override
    public final void NoConnectionError(AuthFailureError authFailureError) {
        // MediaDrm keeps a single listener, so each call replaces the last one. Events are
        // forwarded with this wrapper, not the raw MediaDrm, as their source.
        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
                authFailureError.AuthFailureError(MediaDrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final void ParseError(byte[] response) throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public final void NoConnectionError(byte[] sessionId, byte[] keySetId) {
        // Loads offline keys stored under keySetId into an open session, in place of a fresh key
        // request.
        mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public final String NoConnectionError(String propertyName) {
        return mediaDrm.getPropertyString(propertyName);
    }

    @Override
    public final byte[] JSONException(String propertyName) {
        return mediaDrm.getPropertyByteArray(propertyName);
    }
    
    @Override
    public final void ParseError(String propertyName, String value) {
        mediaDrm.setPropertyString(propertyName, value);
    }
    
    @Override
    public final com.netflix.mediaclient.b.e.JSONException.JSONException_2 ParseError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm) {
        return new CryptoSessionWrapper(mediaDrm.getCryptoSession(sessionId, cipherAlgorithm, macAlgorithm));
    }
    
    @Override
    public final void JSONException(byte[] sessionId) {
        mediaDrm.removeKeys(sessionId);
    }
    
    @Override
    public void NoConnectionError() {
        mediaDrm.release();
    }
}
