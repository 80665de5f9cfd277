// Stand-in for the forked Volley's Request: a com.android.volley.Request with the fork's hooks.
package com.netflix.android.volley;

import com.android.volley.Response;

import java.net.HttpURLConnection;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** Request priority. */
    public enum NoConnectionError {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** Sets the retry policy. */
    public com.android.volley.Request<?> NoConnectionError(eventAdded retryPolicy) {
        return setRetryPolicy(retryPolicy);
    }

    /** Cancels the request. */
    public void Request() {
        cancel();
    }

    /** Lets the request adjust the connection before it is used; nothing by default. */
    public void ParseError(HttpURLConnection connection) {
    }
}
