// Stand-in for the forked Volley's cache: a com.android.volley.Cache.
package com.netflix.android.volley;

public interface JSONException extends com.android.volley.Cache {
}
