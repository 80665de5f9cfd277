// Stand-in for the forked Volley's no-op cache: a com.android.volley.toolbox.NoCache.
package com.netflix.android.volley.a;

public class ServerError extends com.android.volley.toolbox.NoCache implements com.netflix.android.volley.JSONException {
}
