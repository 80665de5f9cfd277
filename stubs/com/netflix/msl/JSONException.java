// Stand-in for the message-security library's error constants: each names one failure.
package com.netflix.msl;

public final class JSONException {
    /** Entity authentication data could not be parsed. */
    public static final JSONException NetworkError_3 = new JSONException("entity authentication data parse error");
    /** A key exchange step failed. */
    public static final JSONException shouldSample = new JSONException("key exchange failed");
    /** The own identity has no private key. */
    public static final JSONException reInit = new JSONException("private key not found for own identity");
    /** A peer identity has no public key. */
    public static final JSONException Platform$ErrorReporter = new JSONException("public key not found for identity");
    /** A user ID token is not bound to the master token. */
    public static final JSONException dumpSession = new JSONException("user ID token not bound to master token");
    /** A user ID token came without a master token. */
    public static final JSONException reportOnStartSession = new JSONException("user ID token without master token");

    private final String message;

    JSONException(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
