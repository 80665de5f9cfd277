// Stand-in for the message-security library's encoding exception.
package com.netflix.msl;

public class MslEncodingException extends MslException {
    public MslEncodingException(JSONException error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
