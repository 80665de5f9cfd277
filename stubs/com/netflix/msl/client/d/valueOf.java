// Stand-in for the message-security client's device configuration, implemented by the app.
package com.netflix.msl.client.d;

import android.content.Context;

public interface valueOf {
    boolean NoConnectionError();

    Context AuthFailureError();

    String NetworkError();

    String JSONException();

    String ParseError();

    byte[] Request$ResourceLocationType();

    boolean values();

    String valueOf();

    void NoConnectionError(String value);

    com.netflix.msl.e.ParseError ServerError();

    void NetworkError(String value);

    ParseError Request();
}
