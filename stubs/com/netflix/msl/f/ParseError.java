// Stand-in for the message-security library's Base64 helper.
package com.netflix.msl.f;

import java.util.Base64;

public final class ParseError {
    private ParseError() {
    }

    /** Base64 text of the bytes. */
    public static String AuthFailureError(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Bytes of the Base64 text; throws IllegalArgumentException if it is not Base64. */
    public static byte[] AuthFailureError(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
