// Stand-in for the message-security library's message context: what a message carries and how it is protected.
package com.netflix.msl.b;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public interface ParseError {
    /** Why re-authentication is asked for (the code of the error answer). */
    final class NoConnectionError {
        private final int code;

        public NoConnectionError(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }

    Map<String, com.netflix.msl.c.values> NoConnectionError();

    String AuthFailureError();

    boolean Request();

    boolean Request$ResourceLocationType();

    boolean TimeoutError();

    String send();

    com.netflix.msl.h.NetworkError ParseError(NoConnectionError reauthCode, boolean renewable, boolean required);

    com.netflix.msl.client.b.Request NetworkError();

    Set<com.netflix.msl.a.ParseError> JSONException() throws MslKeyExchangeException;

    void ParseError(VolleyError builder, boolean handshake) throws MslException;

    void AuthFailureError(Request output) throws IOException;

    values EventSender();

    boolean ParseError();

    void JSONException(com.netflix.msl.io.removeContext masterToken, InputStream payloads);

    boolean valueOf();

    boolean ServerError();
}
