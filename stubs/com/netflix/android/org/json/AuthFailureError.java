// Stand-in for the relocated org.json JSONObject: hands on to Android's org.json.JSONObject.
package com.netflix.android.org.json;

import java.util.Iterator;

/**
 * Nested objects and arrays come back as copies re-parsed from their text, so changes to them do
 * not reach this object, unlike org.json, whose get returns the stored value.
 */
public class AuthFailureError extends org.json.JSONObject {
    /** The null sentinel. */
    public static final Object NetworkError = org.json.JSONObject.NULL;

    public AuthFailureError(String json) throws JSONException {
        super(parse(json));
    }

    private static java.util.Map<String, Object> parse(String json) throws JSONException {
        try {
            org.json.JSONObject parsed = new org.json.JSONObject(json);
            java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();
            for (Iterator<String> it = parsed.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, parsed.get(key));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The keys. */
    public Iterator<String> AuthFailureError() {
        return keys();
    }

    /** The value of a key; nested objects and arrays come back as the relocated types. */
    public Object NetworkError(String name) throws JSONException {
        try {
            return relocate(get(name));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    static Object relocate(Object value) throws JSONException {
        if (value instanceof org.json.JSONObject && !(value instanceof AuthFailureError)) {
            return new AuthFailureError(value.toString());
        }
        if (value instanceof org.json.JSONArray && !(value instanceof NoConnectionError)) {
            return new NoConnectionError(value.toString());
        }
        return value;
    }
}
