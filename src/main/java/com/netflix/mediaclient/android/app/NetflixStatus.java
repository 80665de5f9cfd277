/*
 * Mutable status around a required StatusCode, with a message, a retry flag and a show-message
 * flag that start as null or false and are set after construction. ParseError(String) is another
 * way to call setMessage, and NetworkError(boolean) sets the flag that NoConnectionError()
 * returns.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus extends AbstractStatus {
    private String message;
    private boolean retryable;
    private boolean showMessage;

    public NetflixStatus(StatusCode statusCode) {
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean isRetryable() {
        return retryable;
    }

    public final void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    @Override
    public String toString() {
        // Only the status code appears in the text, not the message.
        return "NetflixStatus, " + statusCode;
    }

    public final void ParseError(String message) {
        setMessage(message);
    }

    @Override
    public final boolean NoConnectionError() {
        return showMessage;
    }

    public final void NetworkError(boolean showMessage) {
        this.showMessage = showMessage;
    }
}
