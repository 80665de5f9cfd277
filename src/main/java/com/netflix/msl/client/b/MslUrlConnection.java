/*
 * Opens connections through the client for one fixed URL, header map, tag and annotation list, and
 * keeps every one so they can all be acted on together. Each call to JSONException() gets a new
 * connection, adds it to connections, and returns a wrapper whose output stream comes straight
 * from that connection and whose input stream is buffered once and then reused. The first
 * input-stream request files the connection under that buffered stream's hash code, so getHeaders
 * can later map a stream hash back to the connection's headers and pass them to the listener. Each
 * collection is guarded by locking on itself.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.removeContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MslUrlConnection implements removeContext {
    /**
     * Connections are only ever appended here, never removed.
     */
    private final List<NoConnectionError> connections = new ArrayList();
    /**
     * Keyed by the buffered stream's hashCode, so two streams with equal hash codes share one
     * entry and the later one wins.
     */
    private final Map<Integer, NoConnectionError> connectionsByStreamHash = new HashMap();
    private final com.netflix.msl.client.d.values client;
    private final URL url;
    private final Map<String, String> headers;
    private final Object tag;
    private final List<Object> annotations;
    private final ParseError listener;

    /**
     * Only url is checked; null headers, tag or annotations are passed on to the client unchanged
     * at every connect.
     */
    public MslUrlConnection(com.netflix.msl.client.d.values client, ParseError listener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.listener = listener;
    }

    /**
     * Delegates to the header overload with null headers, which in turn supplies a null tag.
     */
    public MslUrlConnection(com.netflix.msl.client.d.values client, ParseError listener, URL url, List<Object> annotations) {
        this(client, listener, url, null, annotations);
    }

    public MslUrlConnection(com.netflix.msl.client.d.values client, ParseError listener, URL url, Map<String, String> headers, List<Object> annotations) {
        this(client, listener, url, headers, null, annotations);
    }

    public final void disconnectAll() {
        // The lock is held for the whole loop so no connection can be added mid-iteration; since
        // entries stay in the list, a second call reaches them again.
        synchronized (this.connections) {
            Iterator<NoConnectionError> it = this.connections.iterator();
            while (it.hasNext()) {
                it.next().NoConnectionError();
            }
        }
    }

    @Override // com.netflix.msl.io.removeContext
    public final removeContext.JSONException JSONException() throws IOException {
        // A fresh connection is requested on every call, using the URL in string form.
        NoConnectionError conn = this.client.valueOf().ParseError(this.url.toString(), this.headers, this.tag, this.annotations);
        synchronized (this.connections) {
            this.connections.add(conn);
        }
        return new removeContext.JSONException() {
            InputStream inputStream = null;

            @Override // com.netflix.msl.io.removeContext.JSONException
            public OutputStream ParseError() throws IOException {
                return conn.JSONException();
            }

            @Override // com.netflix.msl.io.removeContext.JSONException
            public InputStream JSONException() throws IOException {
                // Built only once, so repeated calls return the same stream and the same hash key.
                if (this.inputStream == null) {
                    this.inputStream = new BufferedInputStream(conn.AuthFailureError());
                    // remember which connection produced this stream so its headers can be looked up later
                    synchronized (MslUrlConnection.this.connectionsByStreamHash) {
                        MslUrlConnection.this.connectionsByStreamHash.put(Integer.valueOf(this.inputStream.hashCode()), conn);
                    }
                }
                return this.inputStream;
            }
        };
    }

    /**
     * An unknown hash returns a new empty map and the listener is not called.
     */
    public final Map<String, List<String>> getHeaders(int streamHash) {
        NoConnectionError connection;
        synchronized (this.connectionsByStreamHash) {
            connection = this.connectionsByStreamHash.get(Integer.valueOf(streamHash));
        }
        if (connection == null) {
            return new HashMap();
        }
        Map<String, List<String>> transportHeaders = connection.NetworkError();
        // The listener is optional; when set, it sees the headers before they are returned.
        if (this.listener != null) {
            this.listener.AuthFailureError(transportHeaders);
        }
        logHeaders(transportHeaders);
        return transportHeaders;
    }

    // walks all header entries; the actual output is not present
    private static void logHeaders(Map<String, List<String>> headerFields) {
        if (headerFields == null) {
            return;
        }
        headerFields.size();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            entry.getKey();
            List<String> values = entry.getValue();
            int i = 0;
            while (i < values.size()) {
                values.get(i);
                i++;
            }
        }
    }

    @Override // com.netflix.msl.io.removeContext
    public final void JSONException(int executionId) {
    }

    @Override
    public final String toString() {
        // Headers and the client are left out of this text.
        return "MslUrlHttpURLConnectionImpl{mUrl=" + this.url + ", mTag=" + this.tag + ", mAnnotations=" + this.annotations + '}';
    }
}
