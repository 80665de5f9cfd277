// Stand-in for the forked Volley's response delivery: a com.android.volley.ResponseDelivery.
package com.netflix.android.volley;

public interface ExtLogger extends com.android.volley.ResponseDelivery {
}
