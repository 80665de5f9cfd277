/*
 * Base for status types: subclasses must set statusCode, which the final getters return and to
 * which isNetworkError and isError delegate, so a null code makes those two throw.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class AbstractStatus implements Status {
    protected StatusCode statusCode;

    @Override
    public final StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public final boolean isNetworkError() {
        return statusCode.NetworkError();
    }

    @Override
    public final boolean isError() {
        return statusCode.ParseError();
    }
}
