// Stand-in for the message-security client's server configuration: the server public key and an optional key id.
package com.netflix.msl.client.d;

public final class NetworkError {
    private final JSONException publicKey;
    private final String keyId;

    public NetworkError(JSONException publicKey, String keyId) {
        this.publicKey = publicKey;
        this.keyId = keyId;
    }
}
