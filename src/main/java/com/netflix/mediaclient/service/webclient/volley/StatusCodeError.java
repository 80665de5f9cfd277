/*
 * Adds an app StatusCode to a Volley error. Each constructor stores the code, along with an
 * optional message or cause passed up to VolleyError, and the accessor JSONException returns that
 * code.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

public class StatusCodeError extends VolleyError {
    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeError(StatusCode statusCode, String exceptionMessage) {
        super(exceptionMessage);
        this.statusCode = statusCode;
    }

    public StatusCodeError(StatusCode statusCode, Throwable reason) {
        super(reason);
        this.statusCode = statusCode;
    }

    /**
     * Returns the status code given at construction and throws nothing.
     */
    public final StatusCode JSONException() {
        return this.statusCode;
    }
}
