// Stand-in for the message-security library's application entity authentication scheme constant.
package com.netflix.msl.d;

public final class Request {
    /** Application authentication. */
    public static final ServerError ServerError = new ServerError("APP");

    private Request() {
    }
}
