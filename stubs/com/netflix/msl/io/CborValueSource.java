// Stand-in for the message-security library's CBOR value source (Jackson CBOR).
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;

import java.io.IOException;
import java.io.InputStream;

public final class CborValueSource extends ValueSource {
    private static final CBORFactory FACTORY = new CBORFactory();

    private final JsonParser parser;

    public CborValueSource(byte[] input) throws MslEncoderParseException {
        try {
            parser = FACTORY.createParser(input);
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not create Jackson CBOR parser", e);
        }
    }

    public CborValueSource(InputStream input) throws MslEncoderParseException {
        try {
            parser = FACTORY.createParser(input);
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not create Jackson CBOR parser", e);
        }
    }

    @Override
    protected JsonParser parser() {
        return parser;
    }

    @Override
    protected Object readValue() throws IOException {
        if (parser.currentToken() == JsonToken.VALUE_EMBEDDED_OBJECT) return parser.getBinaryValue();
        return new TextValue(parser.getText());
    }
}
