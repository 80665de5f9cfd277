// Stand-in for the forked Volley's HTTP stack: performs one HTTP request.
package com.netflix.android.volley.a;

import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

public interface JSONException {
    /** Performs the request with the extra headers and returns the HTTP response. */
    HttpResponse NoConnectionError(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError;
}
