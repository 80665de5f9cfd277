package com.netflix.mediaclient.util.d;

/** Event types whose age the exception reporter checks. */
public final class NoConnectionError {
    /** An event that knows when it was created. */
    public interface ParseError {
        /** Creation time in milliseconds. */
        long NetworkError();
    }
}
