package com.netflix.mediaclient.util;

import java.util.List;

/** Header helpers. */
public final class sendPriority {
    private sendPriority() {
    }

    /** Joins a header's values with ", ", the HTTP list form; null gives null. */
    public static String JSONException(List<?> values) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
