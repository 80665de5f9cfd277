// Stand-in for the relocated org.json JSONException: hands on to Android's org.json.
package com.netflix.android.org.json;

public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }

    static JSONException of(org.json.JSONException e) {
        JSONException relocated = new JSONException(e.getMessage());
        relocated.initCause(e);
        return relocated;
    }
}
