package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;

/**
 * Provides key request data.
 */
public interface valueOf<DATA extends com.netflix.msl.a.ParseError> {
    /**
     * @return key request data for key exchange, or null if none should be used on this request.
     * @throws MslKeyExchangeException if there is an error acquiring the key request data.
     */
    public DATA ExtLogger() throws MslKeyExchangeException;
}
