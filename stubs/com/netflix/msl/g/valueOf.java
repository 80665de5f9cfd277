// Stand-in for the message-security library's user ID token, bound to one master token by serial number.
package com.netflix.msl.g;

public class valueOf {
    private final long masterTokenSerialNumber;

    public valueOf(long masterTokenSerialNumber) {
        this.masterTokenSerialNumber = masterTokenSerialNumber;
    }

    /** Serial number of the master token this token is bound to. */
    public long valueOf() {
        return masterTokenSerialNumber;
    }

    /** True if bound to the given master token. */
    public boolean AuthFailureError(AuthFailureError masterToken) {
        return masterToken != null && masterToken.Request() == masterTokenSerialNumber;
    }
}
