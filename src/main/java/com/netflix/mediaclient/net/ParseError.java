/*
 * Both connection paths go through ParseError(URL), which opens the connection. NetworkError sets
 * that connection up as a POST with output enabled and the given headers. It then wraps the
 * connection in an object whose four methods expose its output stream, input stream, response
 * headers and disconnect. The queue factory only logs the name and builds a queue with a fixed
 * four threads.
 */
package com.netflix.mediaclient.net;

import android.content.Context;

import com.netflix.mediaclient.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The app's network over HttpURLConnection.
 */
public final class ParseError implements NetworkError {
    private static final int THREAD_POOL_SIZE = 4;

    public ParseError(Context context) {
        context.getApplicationContext();
    }

    @Override
    public com.netflix.android.volley.Logger ParseError(com.netflix.android.volley.JSONException cache, com.netflix.android.volley.sendPriority network, String name) {
        Log.NoConnectionError("nf_network", "Creating request queue " + name);
        return new com.netflix.android.volley.Logger(cache, network, THREAD_POOL_SIZE);
    }

    @Override
    public com.netflix.msl.client.b.NoConnectionError NetworkError(String url, Map<String, String> headers, Object body) throws IOException {
        final HttpURLConnection connection = ParseError(new URL(url));
        connection.setRequestMethod("POST");
        // Without setDoOutput(true), the wrapper's JSONException() could not return an output
        // stream for the request body.
        connection.setDoOutput(true);
        // A null map sends no extra headers; setRequestProperty replaces any value already set
        // under the same key.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // getInputStream and getHeaderFields make HttpURLConnection send the request, so any body
        // must be written through JSONException() before they are called.
        return new com.netflix.msl.client.b.NoConnectionError() {
            @Override
            public void NoConnectionError() {
                connection.disconnect();
            }

            @Override
            public OutputStream JSONException() throws IOException {
                return connection.getOutputStream();
            }

            @Override
            public InputStream AuthFailureError() throws IOException {
                return connection.getInputStream();
            }

            @Override
            public Map<String, List<String>> NetworkError() {
                return connection.getHeaderFields();
            }
        };
    }

    @Override
    public HttpURLConnection ParseError(URL url) throws IOException {
        // The cast holds only for http or https URLs; any other scheme throws ClassCastException
        // here.
        return (HttpURLConnection) url.openConnection();
    }
}
