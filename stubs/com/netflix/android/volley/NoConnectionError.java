// Stand-in for the forked Volley's NoConnectionError: no connection to the server.
package com.netflix.android.volley;

public class NoConnectionError extends VolleyError {
    public NoConnectionError(String message) {
        super(message);
    }

    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
