// Stand-in for the message-security library's value cursor: walks the values of a source one token at a time.
package com.netflix.msl.io;

import java.io.IOException;

public final class ValueCursor implements AutoCloseable {
    private final ValueSource source;
    private boolean pending;

    public ValueCursor(MslEncoder encoder, ValueSource source) {
        this.source = source;
    }

    public boolean hasNext() throws MslEncoderException {
        if (!pending) {
            try {
                pending = source.parser().nextToken() != null;
            } catch (IOException e) {
                throw new MslEncoderParseException("Could not read the next token", e);
            }
        }
        return pending;
    }

    public CodecError next() throws MslEncoderException {
        if (!hasNext()) return null;
        pending = false;
        try {
            return new CodecError(source.readValue());
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not read the value", e);
        }
    }

    @Override
    public void close() throws MslEncoderException {
        try {
            source.parser().close();
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not close the parser", e);
        }
    }
}
