package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Immutable status with a fixed status code, no message and no retry.
 */
public final class ServerError extends AbstractStatus {
    /**
     * @param statusCode
     */
    ServerError(StatusCode statusCode) {
        // Package-private, so only this package, such as the ParseError constants, creates
        // instances. The code is not checked for null here.
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        // This label differs from NetflixStatus's, so logs show which kind of status was used.
        return "NetflixImmutableStatus, " + statusCode;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final boolean NoConnectionError() {
        return false;
    }
}
