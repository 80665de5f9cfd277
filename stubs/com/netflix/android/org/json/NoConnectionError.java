// Stand-in for the relocated org.json JSONArray: hands on to Android's org.json.JSONArray.
package com.netflix.android.org.json;

public class NoConnectionError extends org.json.JSONArray {
    public NoConnectionError(String json) throws JSONException {
        super(parse(json));
    }

    private static java.util.List<Object> parse(String json) throws JSONException {
        try {
            org.json.JSONArray parsed = new org.json.JSONArray(json);
            java.util.List<Object> values = new java.util.ArrayList<>();
            for (int i = 0; i < parsed.length(); i++) {
                values.add(parsed.get(i));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    /** The number of values. */
    public int ParseError() {
        return length();
    }

    /** The value at an index; nested objects and arrays come back as the relocated types. */
    public Object NoConnectionError(int index) throws JSONException {
        try {
            return AuthFailureError.relocate(get(index));
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }
}
