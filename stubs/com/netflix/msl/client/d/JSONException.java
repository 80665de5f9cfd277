// Stand-in for the message-security client's server public key: algorithm, Base64 key and key name.
package com.netflix.msl.client.d;

public final class JSONException {
    /** Key algorithm. */
    public enum NetworkError {
        ECC
    }

    /** Key name. */
    public enum AuthFailureError {
        SHARKBOOT, SHARKBOOT_TEST
    }

    private final NetworkError algorithm;
    private final String key;
    private final AuthFailureError name;

    public JSONException(NetworkError algorithm, String key, AuthFailureError name) {
        this.algorithm = algorithm;
        this.key = key;
        this.name = name;
    }
}
