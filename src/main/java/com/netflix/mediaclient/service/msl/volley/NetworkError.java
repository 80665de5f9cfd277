/*
 * Holds a message string paired with an MSL-layer network error, both stored unchanged by the
 * constructor.
 */
package com.netflix.mediaclient.service.msl.volley;

public final class NetworkError {
    String message;
    com.netflix.msl.h.NetworkError networkError;

    public NetworkError(String str, com.netflix.msl.h.NetworkError networkError) {
        this.message = str;
        this.networkError = networkError;
    }
}
