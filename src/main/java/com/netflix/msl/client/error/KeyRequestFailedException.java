/*
 * Exception for a failed key request; both constructors pass the same shouldSample value to
 * MslKeyExchangeException, and the second also passes the given cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * Thrown when a key request fails.
 */
public class KeyRequestFailedException extends MslKeyExchangeException {

    public KeyRequestFailedException() {
        super(com.netflix.msl.JSONException.shouldSample);
    }

    public KeyRequestFailedException(final Throwable cause) {
        super(com.netflix.msl.JSONException.shouldSample, cause);
    }

}
