// Stand-in for the message-security library's encoder parse exception.
package com.netflix.msl.io;

public class MslEncoderParseException extends MslEncoderException {
    public MslEncoderParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
