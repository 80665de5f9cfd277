/*
 * Provisioning task that POSTs to the request's URL with the signed request added as a query
 * parameter. It returns the response body, or null for any status other than 200, and
 * TimeoutError.run then reports a null, empty or thrown result as failure.
 */
package com.netflix.mediaclient.service.deviceauth.e;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Provisioning at the request's default URL, with the signed request as a query parameter. */
final class valueOf extends TimeoutError {
    valueOf(com.netflix.mediaclient.b.e.JSONException.NoConnectionError request, ProvisionCallback listener) {
        super(request, listener);
    }

    @Override
    protected byte[] fetchResponse() throws Exception {
        // The "&" joins onto a query the URL already carries, and the signed bytes go in as UTF-8
        // text without URL encoding.
        String url = request.NoConnectionError() + "&signedRequest=" + new String(request.NetworkError(), StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the output stream at once sends the POST with an empty body before the
            // response code is read.
            connection.getOutputStream().close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on every path, including the early null return and any exception.
            connection.disconnect();
        }
    }
}
