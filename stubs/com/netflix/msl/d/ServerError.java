// Stand-in for the message-security library's entity authentication scheme: a named scheme.
package com.netflix.msl.d;

public final class ServerError {
    /** Key pair authentication. */
    public static final ServerError AuthFailureError = new ServerError("KEY_PAIR");

    private final String name;

    ServerError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
