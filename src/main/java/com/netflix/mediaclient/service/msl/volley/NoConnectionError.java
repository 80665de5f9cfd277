/*
 * Acts as the HTTP stack for volley requests and handles MSLVolleyRequest instances separately
 * from all others. An MSL request runs its own exchange, and the body and headers it returns are
 * wrapped in a built HTTP/1.1 200 response. Every other request is handed to the parent unchanged.
 * Connections the parent opens are passed to the request before being returned, and opening a URL
 * is delegated to the stored networkError object.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.a.Request$ResourceLocationType;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.mediaclient.util.sendPriority;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class NoConnectionError extends com.netflix.android.volley.a.Request$ResourceLocationType {
    /**
     * Set once in the constructor and used only by NetworkError(URL) to open connections.
     */
    private final com.netflix.mediaclient.net.NetworkError networkError;

    /**
     * The int argument is ignored, and the 10000 passed on is ignored by the next constructor too.
     */
    public NoConnectionError(Context context, com.netflix.mediaclient.net.NetworkError networkError, int i) {
        this(context, networkError, (com.netflix.android.volley.a.Request$ResourceLocationType.NoConnectionError) null, 10000);
    }

    private NoConnectionError(Context context, com.netflix.mediaclient.net.NetworkError networkError, com.netflix.android.volley.a.Request$ResourceLocationType.NoConnectionError noConnectionError, int i) {
        this(context, networkError, noConnectionError, (SSLSocketFactory) null);
    }

    private NoConnectionError(Context context, com.netflix.mediaclient.net.NetworkError networkError, com.netflix.android.volley.a.Request$ResourceLocationType.NoConnectionError noConnectionError, SSLSocketFactory sSLSocketFactory) {
        super(noConnectionError, sSLSocketFactory);
        this.networkError = networkError;
        // The context is only checked for null and never stored; this check runs after the parent
        // constructor.
        if (context == null) {
            throw new IllegalStateException("If context is null!");
        }
    }

    /**
     * The same header map is passed to either the parent or the MSL request.
     */
    public final HttpResponse NoConnectionError(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        if (!(request instanceof MSLVolleyRequest)) {
            return super.NoConnectionError(request, map);
        }
        // MSL requests are executed by the request itself and wrapped in a plain 200 response
        RenewSSOTokenResponse response = ((MSLVolleyRequest) request).NetworkError(map);
        // The status line is fixed at 200 OK, so no status from the MSL response reaches the
        // caller.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(protocolVersion, 200, "OK"));
        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(response.body);
        // Identity encoding and text/plain mark the body bytes as used exactly as the request
        // returned them.
        byteArrayEntity.setContentEncoding("identity");
        byteArrayEntity.setContentType("text/plain");
        basicHttpResponse.setEntity(byteArrayEntity);
        basicHttpResponse.setHeaders(toHeaders(response.headers));
        return basicHttpResponse;
    }

    public final HttpURLConnection ParseError(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = super.ParseError(url, request);
        // The request gets the connection before the caller does, so its own settings are applied
        // first.
        request.ParseError(connection);
        return connection;
    }

    public final HttpURLConnection NetworkError(URL url) throws IOException {
        return this.networkError.ParseError(url);
    }

    /**
     * Builds one Header per map key in the map's iteration order; an empty map gives an empty
     * array.
     */
    private static Header[] toHeaders(final Map<String, List<String>> map) {
        Header[] headerArr = new Header[map.size()];
        int i = 0;
        for (Map.Entry entry : map.entrySet()) {
            // A final copy is needed because the anonymous Header below captures the entry.
            final Map.Entry headerEntry = entry;
            int next = i + 1;
            Header header = new Header() {
                public final String getName() {
                    // Concatenating with "" turns a null key into the string "null" instead of
                    // throwing.
                    return "" + ((String) headerEntry.getKey());
                }

                public final String getValue() {
                    // The whole value list for the key is turned into a single string by
                    // sendPriority.JSONException.
                    return sendPriority.JSONException((List) headerEntry.getValue());
                }

                public final HeaderElement[] getElements() throws ParseException {
                    // No parsed elements are offered, so code that reads header elements sees
                    // none.
                    return new HeaderElement[0];
                }
            };
            headerArr[i] = header;
            i = next;
        }
        return headerArr;
    }
}
