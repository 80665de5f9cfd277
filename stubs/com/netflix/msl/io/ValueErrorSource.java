// Stand-in for the message-security library's reader over a value source.
package com.netflix.msl.io;

public final class ValueErrorSource extends ErrorSource {
    private final ValueCursor cursor;

    public ValueErrorSource(MslEncoder encoder, ValueSource source) {
        cursor = new ValueCursor(encoder, source);
    }

    @Override
    protected CodecError readError() throws MslEncoderException {
        return cursor.hasNext() ? cursor.next() : null;
    }
}
