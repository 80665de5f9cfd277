// Stand-in for the message-security library's entity authentication exception.
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(JSONException error, String details) {
        super(error, details);
    }

    @Override
    public MslEntityAuthException NoConnectionError(com.netflix.msl.d.NetworkError entityAuthData) {
        super.NoConnectionError(entityAuthData);
        return this;
    }
}
