// Stand-in for the forked Volley's VolleyError: a com.android.volley.VolleyError.
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError() {
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    /** The fork's error for one of Volley's own errors, keeping its cause. */
    public static VolleyError of(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) return (VolleyError) error;
        Throwable cause = error.getCause() != null ? error.getCause() : error;
        if (error instanceof com.android.volley.NoConnectionError) return new NoConnectionError(cause);
        if (error instanceof com.android.volley.ServerError) return new ServerError(cause);
        if (error instanceof com.android.volley.AuthFailureError) return new AuthFailureError(cause);
        return new VolleyError(cause);
    }
}
