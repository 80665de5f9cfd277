// Stand-in for the message-security library's decoded value: one value read from encoded data.
package com.netflix.msl.io;

public final class CodecError {
    private final Object value;

    public CodecError(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
