// Stand-in for the message-security library's entity authentication data: an identity under a scheme.
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;

public abstract class NetworkError {
    private final ServerError scheme;

    protected NetworkError(ServerError scheme) {
        this.scheme = scheme;
    }

    public final ServerError getScheme() {
        return scheme;
    }

    /** Entity identity. */
    public abstract String JSONException();

    /** The data as an encodable object. */
    public abstract com.netflix.msl.io.VolleyError ParseError(com.netflix.msl.io.valueOf encoder, com.netflix.msl.io.TimeoutError format) throws MslEncodingException;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NetworkError && scheme.equals(((NetworkError) obj).scheme);
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
