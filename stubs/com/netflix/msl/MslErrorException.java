// Stand-in for the message-security library's exception for an error message received from the server.
package com.netflix.msl;

public class MslErrorException extends Exception {
    private final com.netflix.msl.b.NoConnectionError errorHeader;

    public MslErrorException(com.netflix.msl.b.NoConnectionError errorHeader) {
        super(errorHeader == null ? null : errorHeader.ServerError());
        this.errorHeader = errorHeader;
    }

    public final com.netflix.msl.b.NoConnectionError getErrorHeader() {
        return errorHeader;
    }
}
