/*
 * Encodes and decodes error values in JSON or CBOR, preferring CBOR when a peer supports it. Each
 * entry point checks that the format is JSON or CBOR, then builds the matching value source, from
 * a stream for the reader or from bytes for a one-shot decode. That source is wrapped in a value
 * cursor or an error source that yields the values. Encoding passes the format and this encoder to
 * another object that writes the bytes.
 */
package com.netflix.msl.io;

import java.io.InputStream;
import java.util.Set;

/**
 * <p>Encoder that reads and writes messages using JSON and CBOR.
 * Messages are decoded according to the encoder format detected in them.</p>
 */
public final class JsonEncoderFormat extends MslEncoder {

    @Override
    public final MslEncoderFormat selectFormat(final Set<MslEncoderFormat> formats) {
        // For example, {JSON, CBOR} gives CBOR and {JSON} gives JSON. A null set, or a set holding
        // neither format, also gives JSON.
        if (formats == null) return MslEncoderFormat.JSON;
        if (formats.contains(MslEncoderFormat.CBOR))
            return MslEncoderFormat.CBOR;
        else if (formats.contains(MslEncoderFormat.JSON))
            return MslEncoderFormat.JSON;
        else
            return MslEncoderFormat.JSON;
    }

    @Override
    protected final ErrorSource createReader(final InputStream input, final MslEncoderFormat format) throws MslEncoderException {
        final ValueSource source;
        // The caller names the format here; any format other than JSON or CBOR throws instead of
        // falling back.
        if (MslEncoderFormat.JSON.equals(format)) {
            source = new JsonValueSource(input);
        } else if (MslEncoderFormat.CBOR.equals(format)) {
            source = new CborValueSource(input);
        } else {
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        }
        return new ValueErrorSource(null, source);
    }

    @Override
    public final CodecError decode(final byte[] encode) throws MslEncoderException {
        // Here the format comes from the encoded bytes themselves, not from a set of supported
        // formats.
        final MslEncoderFormat format = selectFormat(encode);
        final ValueSource source;
        if (MslEncoderFormat.JSON.equals(format)) {
            source = new JsonValueSource(encode);
        } else if (MslEncoderFormat.CBOR.equals(format)) {
            source = new CborValueSource(encode);
        } else {
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        }
        // Try-with-resources closes the cursor even if reading fails. Only the first value is
        // returned, and empty input gives null.
        try (final ValueCursor reader = new ValueCursor(null, source)) {
            return reader.hasNext() ? reader.next() : null;
        }
    }

    @Override
    public final byte[] encode(final CodecError error, final MslEncoderFormat format) throws MslEncoderException {
        // An unsupported format is rejected before any encoding work starts.
        if (!MslEncoderFormat.JSON.equals(format) && !MslEncoderFormat.CBOR.equals(format))
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        return new com.netflix.mediaclient.util.Request.ResourceLocationType(format, this).encode(error);
    }
}
