// Stand-in for the message-security client's service provider, implemented by the app.
package com.netflix.msl.client.d;

import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.Map;

public interface values {
    String NoConnectionError();

    String ParseError();

    void NetworkError();

    void JSONException();

    String AuthFailureError();

    com.netflix.msl.a.ServerError ServerError() throws KeyRequestFailedException;

    AuthFailureError NoConnectionError(String cryptoType);

    AuthFailureError Request();

    Request$ResourceLocationType valueOf();

    NoConnectionError values();

    void NetworkError(String value);

    void ParseError(String message, Throwable cause, Map<String, String> additionalData);

    String AuthFailureError(String value);
}
