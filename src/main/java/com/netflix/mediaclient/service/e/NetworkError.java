/*
 * Wraps the superclass's request execution so a listener hears about each request's start, its
 * result or its VolleyError, and its headers. Subclasses supply the RequestListener callbacks,
 * while the final overrides fix the order: onStart, then the superclass call, then onResponse or
 * onError. Headers go to onHeaders, which does nothing unless a subclass overrides it.
 */
package com.netflix.mediaclient.service.e;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public abstract class NetworkError extends com.netflix.android.volley.a.NoConnectionError implements RequestListener {
	
	public NetworkError(Context context, com.netflix.android.volley.a.JSONException parser) {		
		super(parser);
		context.getApplicationContext();
	}
	
	@Override
	public final com.netflix.msl.io.ParseError AuthFailureError(Request<?> request) throws VolleyError {
		return handleRequest(request);
	}

	// Performs the request while notifying the listener of start, response and error.
	private com.netflix.msl.io.ParseError handleRequest(Request<?> request) throws VolleyError {
		try {
			onStart(request);
			com.netflix.msl.io.ParseError result = super.AuthFailureError(request);
			onResponse(request, result);
			return result;
		} catch (VolleyError e) {
			// onError runs before the rethrow, so listeners see the failure and the caller still
			// gets the same exception.
			onError(request, e);
			throw e;
		}
	}
	
	@Override
	public final void NoConnectionError(Request request, Map<String, String> headers) {
		onHeaders(request, headers);
	}

	@Override
	public void onHeaders(Request<?> request, Map<String, String> headers) { }
	
}
