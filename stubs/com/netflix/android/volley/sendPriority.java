// Stand-in for the forked Volley's network: performs a request; hands on to com.android.volley.Network.
package com.netflix.android.volley;

public interface sendPriority extends com.android.volley.Network {
    /** Performs the request and returns its response. */
    com.netflix.msl.io.ParseError AuthFailureError(Request<?> request) throws VolleyError;

    @Override
    default com.android.volley.NetworkResponse performRequest(com.android.volley.Request<?> request) throws com.android.volley.VolleyError {
        return AuthFailureError((Request<?>) request);
    }
}
