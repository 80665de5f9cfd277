package com.netflix.mediaclient.c;

/**
 * Lookup of hidden values (class names): the values and their data are absent from the sources.
 */
public final class Request {
    private Request() {
    }

    public static Object AuthFailureError(int first, int second, char third) {
        throw new UnsupportedOperationException("hidden value: not decoded here");
    }
}
