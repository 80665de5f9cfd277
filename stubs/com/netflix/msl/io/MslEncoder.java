// Stand-in for the message-security library's encoder base: format choice, reading and writing of values.
package com.netflix.msl.io;

import java.io.InputStream;
import java.util.Set;

public abstract class MslEncoder {
    public abstract MslEncoderFormat selectFormat(Set<MslEncoderFormat> formats);

    protected abstract ErrorSource createReader(InputStream input, MslEncoderFormat format) throws MslEncoderException;

    public abstract CodecError decode(byte[] encoded) throws MslEncoderException;

    public abstract byte[] encode(CodecError value, MslEncoderFormat format) throws MslEncoderException;

    /** The format of encoded data: JSON when it starts with an object or array, else CBOR. */
    public MslEncoderFormat selectFormat(byte[] encoded) {
        for (byte b : encoded) {
            if (Character.isWhitespace(b)) continue;
            return b == '{' || b == '[' ? MslEncoderFormat.JSON : MslEncoderFormat.CBOR;
        }
        return MslEncoderFormat.JSON;
    }
}
