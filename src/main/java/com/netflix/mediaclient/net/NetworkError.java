package com.netflix.mediaclient.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The app's network: request queues for the network agent, and plain HTTP connections for the MSL
 * client and its HTTP stack.
 */
public interface NetworkError {
    /** A request queue over the given cache and network (4 dispatcher threads). */
    com.netflix.android.volley.Logger ParseError(com.netflix.android.volley.JSONException cache, com.netflix.android.volley.sendPriority network, String name);

    /** A POST connection to url with the given headers, for one MSL exchange. */
    com.netflix.msl.client.b.NoConnectionError NetworkError(String url, Map<String, String> headers, Object body) throws IOException;

    HttpURLConnection ParseError(URL url) throws IOException;
}
