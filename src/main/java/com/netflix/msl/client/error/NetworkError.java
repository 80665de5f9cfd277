/*
 * Handler bound to error code 106030; its NetworkError() only calls valueOf() on the
 * AuthFailureError that the base constructor stored.
 */
package com.netflix.msl.client.error;

final class NetworkError extends ErrorCodeHandler {

    static int errorCode = 106030;

    NetworkError(com.netflix.msl.b.NoConnectionError error,
        com.netflix.msl.client.AuthFailureError authData) {
        super(error, authData);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void NetworkError() {

        authFailure.valueOf();

    }
}
