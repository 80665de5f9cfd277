// Stand-in for the message-security library's base exception: an error constant plus detail.
package com.netflix.msl;

public class MslException extends Exception {
    private final JSONException error;
    private com.netflix.msl.d.NetworkError entityAuthData;

    public MslException(JSONException error) {
        this(error, null, null);
    }

    public MslException(JSONException error, String details) {
        this(error, details, null);
    }

    public MslException(JSONException error, Throwable cause) {
        this(error, null, cause);
    }

    public MslException(JSONException error, String details, Throwable cause) {
        super(details == null ? String.valueOf(error) : error + " [" + details + "]", cause);
        this.error = error;
    }

    public final JSONException getError() {
        return error;
    }

    /** Attaches the entity authentication data the error concerns. */
    public MslException NoConnectionError(com.netflix.msl.d.NetworkError entityAuthData) {
        // Each call here replaces any value already set; the message-security library sets it only
        // while no master token or entity authentication data is held, and otherwise ignores the
        // call.
        this.entityAuthData = entityAuthData;
        return this;
    }

    public final com.netflix.msl.d.NetworkError getEntityAuthenticationData() {
        return entityAuthData;
    }
}
