// Stand-in for the forked Volley's basic network: hands on to com.android.volley.toolbox.BasicNetwork over the fork's HTTP stack.
package com.netflix.android.volley.a;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BasicNetwork;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.sendPriority;

import java.util.Map;

public class NoConnectionError implements sendPriority {
    /** Set once in debug builds: responses are then slowed to the speed set in ParseError. */
    private static volatile boolean speedControl;

    private final BasicNetwork network;

    public NoConnectionError(JSONException httpStack) {
        network = new BasicNetwork((request, headers) -> {
            try {
                return httpStack.NoConnectionError((Request<?>) request, headers);
            } catch (com.netflix.android.volley.AuthFailureError e) {
                throw new com.android.volley.AuthFailureError(e.getMessage());
            }
        });
    }

    /** Turns network speed control on. */
    public static void ParseError() {
        speedControl = true;
    }

    @Override
    public com.netflix.msl.io.ParseError AuthFailureError(Request<?> request) throws VolleyError {
        NetworkResponse response;
        try {
            response = network.performRequest(request);
        } catch (com.android.volley.VolleyError e) {
            throw VolleyError.of(e);
        }
        NoConnectionError(request, response.headers);
        if (speedControl) {
            ParseError.throttle(response.data == null ? 0 : response.data.length);
        }
        return new com.netflix.msl.io.ParseError(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }

    /** Receives the response headers of a request; nothing by default. */
    public void NoConnectionError(Request request, Map<String, String> headers) {
    }
}
