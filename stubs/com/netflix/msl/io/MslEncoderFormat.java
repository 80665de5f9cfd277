// Stand-in for the message-security library's encoder formats: JSON and CBOR.
package com.netflix.msl.io;

public final class MslEncoderFormat extends TimeoutError {
    public static final MslEncoderFormat JSON = new MslEncoderFormat("JSON");
    public static final MslEncoderFormat CBOR = new MslEncoderFormat("CBOR");

    private MslEncoderFormat(String name) {
        super(name);
    }
}
