// Stand-in for the message-security library's key pair entity authentication data: identity and key pair id.
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.io.MslEncoderException;

public final class NoConnectionError extends NetworkError {
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_KEY_PAIR_ID = "keypairid";

    private final String identity;
    private final String keyPairId;

    public NoConnectionError(com.netflix.msl.io.VolleyError data) throws MslEncodingException {
        super(ServerError.AuthFailureError);
        try {
            identity = data.Request(KEY_IDENTITY);
            keyPairId = data.Request(KEY_KEY_PAIR_ID);
        } catch (MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.JSONException.NetworkError_3, "keypair authdata " + data, e);
        }
    }

    @Override
    public String JSONException() {
        return identity;
    }

    /** Key pair id. */
    public String AuthFailureError() {
        return keyPairId;
    }

    @Override
    public com.netflix.msl.io.VolleyError ParseError(com.netflix.msl.io.valueOf encoder, com.netflix.msl.io.TimeoutError format) {
        com.netflix.msl.io.VolleyError data = encoder.NetworkError();
        data.AuthFailureError(KEY_IDENTITY, (Object) identity);
        data.AuthFailureError(KEY_KEY_PAIR_ID, (Object) keyPairId);
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NoConnectionError && super.equals(obj)
                && identity.equals(((NoConnectionError) obj).identity)
                && keyPairId.equals(((NoConnectionError) obj).keyPairId);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ identity.hashCode() ^ keyPairId.hashCode();
    }
}
