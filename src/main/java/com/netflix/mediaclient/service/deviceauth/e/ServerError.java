package com.netflix.mediaclient.service.deviceauth.e;

/**
 * Widevine security levels the device authorization works at; each name is also the crypto type
 * the MSL client asks for.
 */
public enum ServerError {
    WIDEVINE_L3;

    /** The level named by the crypto type, or null when none has that name. */
    public static ServerError AuthFailureError(String cryptoType) {
        for (ServerError level : values()) {
            if (level.name().equals(cryptoType)) {
                return level;
            }
        }
        return null;
    }
}
