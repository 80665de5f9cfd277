package com.netflix.mediaclient.service.deviceauth;

/**
 * The server stack the app talks to; only debug builds pick one other than PROD.
 */
public enum NoConnectionError {
    PROD,
    STAGING,
    INT,
    TEST;

    /** The stack stored as this number (its position); an unknown number gives PROD. */
    public static NoConnectionError ParseError(int value) {
        NoConnectionError[] stacks = values();
        return (value >= 0 && value < stacks.length) ? stacks[value] : PROD;
    }

    /** The stack of this name, or null when there is none. */
    public static NoConnectionError JSONException(String name) {
        for (NoConnectionError stack : values()) {
            if (stack.name().equals(name)) {
                return stack;
            }
        }
        return null;
    }

    /** True for a known stack. */
    public static boolean AuthFailureError(NoConnectionError stack) {
        return stack != null;
    }
}
