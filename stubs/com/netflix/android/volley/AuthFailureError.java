// Stand-in for the forked Volley's AuthFailureError: an authentication failure.
package com.netflix.android.volley;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
