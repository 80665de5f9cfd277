// Stand-in for the forked Volley's retry policy: hands on to com.android.volley.RetryPolicy.
package com.netflix.android.volley;

public interface eventAdded extends com.android.volley.RetryPolicy {
    /** Current timeout in milliseconds. */
    int NoConnectionError();

    /** Current retry count. */
    int AuthFailureError();

    /** Prepares the next retry, or rethrows the error once none remain. */
    void ParseError(VolleyError error) throws VolleyError;

    @Override
    default int getCurrentTimeout() {
        return NoConnectionError();
    }

    @Override
    default int getCurrentRetryCount() {
        return AuthFailureError();
    }

    @Override
    default void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
        ParseError(VolleyError.of(error));
    }
}
