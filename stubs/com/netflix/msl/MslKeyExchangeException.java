// Stand-in for the message-security library's key exchange exception.
package com.netflix.msl;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(JSONException error) {
        super(error);
    }

    public MslKeyExchangeException(JSONException error, Throwable cause) {
        super(error, cause);
    }
}
