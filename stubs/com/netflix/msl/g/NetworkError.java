// Stand-in for the message-security library's application identity: application id and key version.
package com.netflix.msl.g;

import java.util.Objects;

public final class NetworkError {
    private final String appId;
    private final int keyVersion;

    public NetworkError(String appId, int keyVersion) {
        this.appId = appId;
        this.keyVersion = keyVersion;
    }

    /** Application id. */
    public String AuthFailureError() {
        return appId;
    }

    /** Key version. */
    public int ParseError() {
        return keyVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkError)) return false;
        NetworkError that = (NetworkError) o;
        return keyVersion == that.keyVersion && Objects.equals(appId, that.appId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, keyVersion);
    }
}
