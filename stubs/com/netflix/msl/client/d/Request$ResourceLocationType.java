// Stand-in for the message-security client's endpoints and transport, implemented by the app.
package com.netflix.msl.client.d;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface Request$ResourceLocationType {
    URL NoConnectionError();

    URL JSONException(String path);

    String NoConnectionError(String path);

    boolean ParseError();

    com.netflix.msl.client.b.NoConnectionError ParseError(String url, Map<String, String> headers, Object body, List<Object> extras) throws IOException;

    String JSONException();

    String NetworkError();
}
