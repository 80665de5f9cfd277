// Stand-in for the fork's stored crash report: the JSON text of the last crash, with its optional CLv2 part under "clv2".
package com.netflix.android.volley.a;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkError {
    private final JSONObject report;

    public NetworkError(String json) throws JSONException {
        report = new JSONObject(json);
    }

    /** The CLv2 part of the report, or null when the report has none. */
    public String NoConnectionError() {
        return report.isNull("clv2") ? null : report.optString("clv2");
    }

    @Override
    public String toString() {
        return report.toString();
    }
}
