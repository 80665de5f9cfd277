/*
 * Callbacks for a request's lifecycle: its start, its parsed response, a VolleyError failure, and
 * the headers it receives.
 */
package com.netflix.mediaclient.service.e;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public interface RequestListener {
	
	void onStart(Request<?> request);
	void onResponse(Request<?> request, com.netflix.msl.io.ParseError response);
	void onError(Request<?> request, VolleyError error);
	void onHeaders(Request<?> request, Map<String, String> headers);

}
