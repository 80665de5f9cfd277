// Stand-in for the message-security library's crypto exception.
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(JSONException error, Throwable cause) {
        super(error, cause);
    }
}
