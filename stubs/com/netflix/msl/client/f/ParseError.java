// Stand-in for the message-security client's fixed-timeout retry policy: hands on to com.android.volley.DefaultRetryPolicy.
package com.netflix.msl.client.f;

import com.android.volley.DefaultRetryPolicy;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.eventAdded;

public final class ParseError implements eventAdded {
    private final DefaultRetryPolicy policy;

    public ParseError(int timeoutMs) {
        policy = new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    @Override
    public int NoConnectionError() {
        return policy.getCurrentTimeout();
    }

    @Override
    public int AuthFailureError() {
        return policy.getCurrentRetryCount();
    }

    @Override
    public void ParseError(VolleyError error) throws VolleyError {
        try {
            policy.retry(error);
        } catch (com.android.volley.VolleyError e) {
            throw VolleyError.of(e);
        }
    }
}
