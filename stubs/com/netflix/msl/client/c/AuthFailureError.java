// Stand-in for the message-security client's HMAC signer of authentication data (HmacSHA256 with the given key).
package com.netflix.msl.client.c;

import com.netflix.msl.MslCryptoException;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthFailureError {
    /** A computed signature. */
    public static final class Signature {
        private final byte[] bytes;

        Signature(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] NoConnectionError() {
            return bytes.clone();
        }
    }

    private final byte[] key;

    public AuthFailureError(byte[] key) {
        this.key = key;
    }

    /** Signs the data. */
    public Signature AuthFailureError(byte[] data) throws MslCryptoException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return new Signature(mac.doFinal(data));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new MslCryptoException(com.netflix.msl.AuthFailureError.DeviceLocale, e);
        }
    }
}
