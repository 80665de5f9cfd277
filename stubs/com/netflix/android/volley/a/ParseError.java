// Stand-in for the forked Volley's network speed limit: delays responses as if read at the set speed.
package com.netflix.android.volley.a;

public final class ParseError {
    private static volatile long bitsPerSecond;

    private ParseError() {
    }

    /** Sets the speed in bits per second; 0 or less means no limit. */
    public static void ParseError(int speedInBitsPerSecond) {
        bitsPerSecond = speedInBitsPerSecond;
    }

    static void throttle(int bytes) {
        long speed = bitsPerSecond;
        if (speed <= 0 || bytes <= 0) return;
        try {
            Thread.sleep(bytes * 8L * 1000L / speed);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
