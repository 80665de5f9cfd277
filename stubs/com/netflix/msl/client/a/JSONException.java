// Stand-in for the message-security client's game-session event sender over a client context.
package com.netflix.msl.client.a;

public final class JSONException extends ParseError {
    private final com.netflix.msl.client.AuthFailureError context;

    public JSONException(com.netflix.msl.client.AuthFailureError context) {
        this.context = context;
    }
}
