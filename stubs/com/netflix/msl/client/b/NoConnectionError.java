// Stand-in for the message-security client's HTTP connection: request body out, response body and headers in.
package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface NoConnectionError {
    /** Disconnects. */
    void NoConnectionError();

    OutputStream JSONException() throws IOException;

    InputStream AuthFailureError() throws IOException;

    /** Response headers. */
    Map<String, List<String>> NetworkError();
}
