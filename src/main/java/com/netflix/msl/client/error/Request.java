/*
 * Handler bound to error code 106046; its NetworkError() calls JSONException() on the result of
 * send() from the stored AuthFailureError.
 */
package com.netflix.msl.client.error;

final class Request extends ErrorCodeHandler {

    static int errorCode = 106046;

    Request(com.netflix.msl.b.NoConnectionError error,
        com.netflix.msl.client.AuthFailureError authData) {
        super(error, authData);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void NetworkError() {

        authFailure.send().JSONException();

    }

}
