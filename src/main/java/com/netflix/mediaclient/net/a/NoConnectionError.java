package com.netflix.mediaclient.net.a;

/** Debug network speed limits, stored by their id. */
public enum NoConnectionError {
    /** No limit: 0 bits per second means unthrottled. */
    NoLimit(0, 0);

    private final int id;
    private final int bitsPerSecond;

    NoConnectionError(int id, int bitsPerSecond) {
        this.id = id;
        this.bitsPerSecond = bitsPerSecond;
    }

    public final int NoConnectionError() {
        return id;
    }

    public final int NetworkError() {
        return bitsPerSecond;
    }

    /** The limit with this id; an unknown id gives NoLimit. */
    public static NoConnectionError JSONException(int id) {
        for (NoConnectionError speed : values()) {
            if (speed.id == id) {
                return speed;
            }
        }
        return NoLimit;
    }

    public static final class NoConnectionError_3 {
        private NoConnectionError_3() {
        }

        public static NoConnectionError JSONException(int id) {
            return NoConnectionError.JSONException(id);
        }
    }
}
