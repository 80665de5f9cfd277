// Stand-in for the message-security client's handler of one error code.
package com.netflix.msl.client.error;

public interface AuthFailureError {
    /** Handles the error. */
    void NetworkError();
}
