/*
 * Base for handlers that each serve one numeric error code. Construction fails unless the error
 * object's NetworkError() value matches getErrorCode(), and the kept AuthFailureError is used by
 * the subclass's NetworkError().
 */
package com.netflix.msl.client.error;

/* package */abstract class ErrorCodeHandler implements AuthFailureError {
    protected com.netflix.msl.client.AuthFailureError authFailure;

    ErrorCodeHandler(com.netflix.msl.b.NoConnectionError error,
        com.netflix.msl.client.AuthFailureError authData) {

        // Subclasses answer from a static field, so this virtual call already sees the right code
        // before their own constructors run.
        if (getErrorCode() != error.NetworkError()) {
            throw new IllegalArgumentException("This class handle error code "+ getErrorCode() + " and not "+ error.NetworkError());
        }

        error.NetworkError();
        error.ServerError();
        error.NoConnectionError();
        error.NoConnectionError().JSONException();

        this.authFailure = authData;
    }

    abstract int getErrorCode();
}
