// Stand-in for the forked Volley's ServerError: an error answer of the server.
package com.netflix.android.volley;

public class ServerError extends VolleyError {
    public ServerError(String message) {
        super(message);
    }

    public ServerError(Throwable cause) {
        super(cause);
    }
}
