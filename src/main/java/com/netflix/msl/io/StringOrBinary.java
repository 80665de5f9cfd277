package com.netflix.msl.io;

import java.util.Objects;

/**
 * <p>Holds a value that can be a String or binary data (encoded in base64).</p>
 */
final public class StringOrBinary {
    private final String value;
    private byte[] binary;

    /**
     * Create with a String value
     */
    public StringOrBinary(final String value) {
        if (value == null) {
            throw new IllegalArgumentException("StringOrBinary cannot be built with a null");
        }

        this.value = value;

        // Binary form is decoded lazily on first request.
        this.binary = null;
    }

    /**
     * @return the String of this object
     */
    final public String getString() {
        return this.value;
    }

    /**
     * @return the byte array object of this data
     */
    final public byte[] getBinary() throws MslEncoderException {
        // Decoded once and cached; later calls return this same array, not a copy.
        if (this.binary == null) {
            try {
                // A failed decode throws before assignment, so binary stays null and the next call
                // retries.
                this.binary = com.netflix.msl.f.ParseError.AuthFailureError(value);
            } catch (IllegalArgumentException iae) {
                throw new MslEncoderException("base64 decoding found non binary data.");
            }
        }
        return this.binary;
    }

    /**
     * @return true if two StringOrBinary instances are equal.
     */
    @Override
    final public boolean equals(final Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof StringOrBinary)) return false;
        final StringOrBinary that = (StringOrBinary) obj;
        // Only the string is compared, because binary derives from it; hashCode uses the same
        // field.
        return this.value.equals(that.value);
    }

    @Override
    final public int hashCode() {
        return Objects.hash(value);
    }
}
