// Stand-in for the message-security library's tokenizer base: yields the encoded objects of a stream one at a time.
package com.netflix.msl.io;

public abstract class ExtLogger {
    /** The next object, or null if none is available. */
    protected abstract VolleyError NetworkError() throws MslEncoderException;
}
