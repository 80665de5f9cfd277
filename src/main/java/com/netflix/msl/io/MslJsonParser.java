/*
 * Declares a pull-style JSON token reader built on Jackson's JsonToken: callers step through
 * tokens, skip structures or values, read the current text or integer, and close it.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonToken;

public interface MslJsonParser extends AutoCloseable {
    /**
     * Narrows AutoCloseable's close to throw only MslEncoderParseException, so try-with-resources
     * callers handle that checked exception.
     */
    @Override
    void close() throws MslEncoderParseException;
    Object getEmbeddedObject() throws MslEncoderParseException;
    JsonToken getCurrentToken();
    String getText();
    void skipChildren() throws MslEncoderParseException;
    void clearCurrentToken() throws MslEncoderParseException;
    int getIntValue() throws MslEncoderParseException;
    int getIntValueLength();
    JsonToken nextToken() throws MslEncoderParseException;
    void skipValue() throws MslEncoderParseException;
    String nextTextValue() throws MslEncoderParseException;
}
