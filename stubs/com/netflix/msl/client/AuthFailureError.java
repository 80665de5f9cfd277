// Stand-in for the message-security client's context: its store and service provider.
package com.netflix.msl.client;

public interface AuthFailureError {
    /** Where the client sends messages. */
    class NetworkError {
        public com.netflix.msl.client.d.Request$ResourceLocationType NetworkError;
    }

    void TimeoutError();

    void valueOf();

    /** The token store. */
    com.netflix.msl.f.ServerError VolleyError();

    /** The service provider. */
    com.netflix.msl.client.d.values send();
}
