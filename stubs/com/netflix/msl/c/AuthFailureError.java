// Stand-in for the message-security library's RSA crypto context: holds the identity, keys and mode (its crypto is not rebuilt here).
package com.netflix.msl.c;

import java.security.PrivateKey;
import java.security.PublicKey;

public class AuthFailureError implements values {
    /** What the keys are used for. */
    public enum NetworkError {
        SIGN_VERIFY
    }

    private final String identity;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;
    private final NetworkError mode;

    public AuthFailureError(String identity, PrivateKey privateKey, PublicKey publicKey, NetworkError mode) {
        this.identity = identity;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "RsaCryptoContext{" + identity + ", " + mode + "}";
    }
}
