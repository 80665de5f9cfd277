// Stand-in for the message-security library's master token (only its serial number is used).
package com.netflix.msl.g;

public class AuthFailureError {
    private final long serialNumber;

    public AuthFailureError(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** Serial number. */
    public long Request() {
        return serialNumber;
    }
}
