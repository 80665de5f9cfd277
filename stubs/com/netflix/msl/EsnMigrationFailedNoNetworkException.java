// Stand-in for the message-security library's exception when an ESN migration needs the network and there is none.
package com.netflix.msl;

public class EsnMigrationFailedNoNetworkException extends Exception {
    public EsnMigrationFailedNoNetworkException(String message) {
        super(message);
    }
}
