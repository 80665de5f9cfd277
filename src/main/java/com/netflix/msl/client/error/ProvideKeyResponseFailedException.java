/*
 * Exception for a key response that cannot be provided; both constructors pass shouldSample to
 * MslKeyExchangeException, and the second also adds the given cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * Thrown when a key response cannot be provided.
 */
public class ProvideKeyResponseFailedException extends MslKeyExchangeException {

    public ProvideKeyResponseFailedException() {
        super(com.netflix.msl.JSONException.shouldSample);
    }

    public ProvideKeyResponseFailedException(final Throwable cause) {
        super(com.netflix.msl.JSONException.shouldSample, cause);
    }

}
