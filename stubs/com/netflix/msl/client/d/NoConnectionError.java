// Stand-in for the message-security client's string store, implemented by the app.
package com.netflix.msl.client.d;

public interface NoConnectionError {
    String ParseError();

    void AuthFailureError(String json);

    String JSONException();

    void ParseError(String json);

    String NetworkError();

    void JSONException(String json);
}
