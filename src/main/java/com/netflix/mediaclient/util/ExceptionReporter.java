package com.netflix.mediaclient.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;

/**
 * Utility function for exception reporting.
 */
public final class ExceptionReporter {

    static {
        // Looks up this class in the current stack trace.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        final int stackSize = stackTrace.length;

        for (int i = 0; i < stackSize; i++) {
            if (stackTrace[i].getClassName().equals(ExceptionReporter.class.getName())) {
                break;
            }
        }
    }

    private ExceptionReporter() {
        /**
         * Prevent instantiation!
         */
    }

    /**
     * Checks whether exception should be dropped or not.
     *
     * @param event Event that should be sent.
     * @param ttl Time to live of dispatched event. TTL is in milliseconds.
     * @return <code>true</code> if exception should be dropped. <code>false</code> if it should be
     *         processed.
     */
    public static boolean shouldDropEvent(com.netflix.mediaclient.util.d.NoConnectionError.ParseError event, long ttl) {
        // A null event is always dropped.
        if (event == null) {
            return true;
        }
        final long bornInMs = event.NetworkError();
        // Expiry is inclusive. With bornInMs 1,000 and ttl 500, the event is dropped from time
        // 1,500 on, and a ttl of 0 drops at once.
        if (System.currentTimeMillis() >= (bornInMs + ttl)) {
            // Logged ages are whole hours, truncated, so an event 90 minutes old prints 1.
            if (Log.NetworkError()) {
                // for debugging
                Log.NoConnectionError("nf_log", "Drop event created " +
                        ((System.currentTimeMillis() - event.NetworkError()) / (60 * 60 * 1000)) +
                        " hours ago. Older than " + (ttl / (60 * 60 * 1000)) + " hours.");
            }
            return true;
        } else {
            return false;
        }
    }

    public static void reportOutOfMemory(OutOfMemoryError e) {
        // A collection is requested first because building the report below allocates while memory
        // is already short.
        System.gc();
        try {
            final Data error = ExtCLUtils.toError("handledException", null, e);
            // A null error object means nothing is logged.
            if (error != null) {
                Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error.toJSONObject().toString()));
            }
        } catch (Throwable t) {
            Log.NoConnectionError("nf_log", t, "Failed to add handled exception, just drop it!");
        }
    }
}
