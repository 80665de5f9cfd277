// Stand-in for the message-security library's value source: a Jackson parser whose tokens are read as values.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class ValueSource {
    protected abstract JsonParser parser();

    /** The value of the current token. */
    protected abstract Object readValue() throws IOException;
}
