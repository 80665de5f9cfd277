package com.netflix.mediaclient.service.logging.b;

/**
 * Handles an uncaught exception; defaultHandler is the handler that was installed before.
 */
public interface JSONException {
    void JSONException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler defaultHandler);
}
