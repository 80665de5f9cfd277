// Stand-in for the forked Volley's HttpURLConnection stack: hands on to com.android.volley.toolbox.HurlStack.
package com.netflix.android.volley.a;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.netflix.android.volley.AuthFailureError;
import com.netflix.android.volley.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.ProtocolVersion;

/**
 * Hands each request to Volley's HurlStack and rewraps its answer as an Apache HttpResponse;
 * ParseError sees the request only during that call.
 */
public class Request$ResourceLocationType implements JSONException {
    /** Rewrites request URLs. */
    public interface NoConnectionError extends HurlStack.UrlRewriter {
    }

    private final ThreadLocal<Request<?>> current = new ThreadLocal<>();
    private final HurlStack stack;

    public Request$ResourceLocationType(NoConnectionError urlRewriter, SSLSocketFactory sslSocketFactory) {
        stack = new HurlStack(urlRewriter, sslSocketFactory) {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                return ParseError(url, current.get());
            }
        };
    }

    @Override
    public org.apache.http.HttpResponse NoConnectionError(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpResponse response;
        current.set(request);
        try {
            response = stack.executeRequest(request, additionalHeaders);
        } catch (com.android.volley.AuthFailureError e) {
            throw new AuthFailureError(e);
        } finally {
            current.remove();
        }
        // The status line is always HTTP/1.1 with an empty reason phrase, whatever the server
        // sent.
        BasicHttpResponse result = new BasicHttpResponse(new BasicStatusLine(
                new ProtocolVersion("HTTP", 1, 1), response.getStatusCode(), ""));
        for (Header header : response.getHeaders()) {
            result.addHeader(header.getName(), header.getValue());
        }
        if (response.getContent() != null) {
            result.setEntity(new InputStreamEntity(response.getContent(), response.getContentLength()));
        }
        return result;
    }

    /** Opens the connection for a request. */
    public HttpURLConnection ParseError(URL url, Request<?> request) throws IOException {
        return NetworkError(url);
    }

    /** Creates the connection for a URL. */
    public HttpURLConnection NetworkError(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
