/*
 * Sends each request callback on to a list of subscribers shared by the whole process. A
 * subscriber's listener is called only when the request matches that subscriber's class filters.
 * Every instance shares the list because it is static. Because it is copy-on-write, each loop
 * walks a snapshot, so subscribers can be added or removed during a callback without locking.
 */
package com.netflix.mediaclient.service.e;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParseError extends NetworkError {
	
	/**
	 * Static, so every instance sends callbacks to the same subscribers.
	 */
	private static final List<Subscriber> subscribers = new CopyOnWriteArrayList<ParseError.Subscriber>();

	public ParseError(Context context, com.netflix.android.volley.a.JSONException parser) {
		super(context, parser);
	}

	@Override
	public final void onStart(Request<?> request) {
		for(Subscriber sub : subscribers) {
			if(sub.matches(request))
				sub.listener.onStart(request);
		}
	}

	@Override
	public final void onResponse(Request<?> request, com.netflix.msl.io.ParseError response) {
		for(Subscriber sub : subscribers) {
			if(sub.matches(request))
				sub.listener.onResponse(request, response);
		}
	}

	@Override
	public final void onError(Request<?> request, VolleyError error) {
		for(Subscriber sub : subscribers) {
			if(sub.matches(request))
				sub.listener.onError(request, error);
		}
	}

	@Override
	public final void onHeaders(Request<?> request, Map<String, String> headers) {
		for(Subscriber sub : subscribers) {
			if(sub.matches(request))
				sub.listener.onHeaders(request, headers);
		}
	}
	
	static class Subscriber {
		
		private RequestListener listener;
		/**
		 * Request classes this subscriber cares about; any one match is enough.
		 */
		private List<Class> filters;
		
		// A missing or empty filter list matches every request.
		public boolean matches(Request<?> req) {
			if(filters == null || filters.isEmpty())
				return true;
			for(Class clazz : filters) {
				// isInstance also accepts subclasses, so a filter holding Request matches every
				// non-null request.
				if(clazz.isInstance(req))
					return true;
			}
			return false;
		}
		
	}

}
