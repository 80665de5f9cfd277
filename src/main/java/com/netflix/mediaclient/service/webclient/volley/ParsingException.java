// SCRATCH ONLY
package com.netflix.mediaclient.service.webclient.volley;
/**
 * A VolleyError subtype with one static helper that takes a message string and returns a
 * StatusCode.
 */
public class ParsingException extends com.netflix.android.volley.VolleyError { public static com.netflix.mediaclient.StatusCode NoConnectionError(String m) { return null; } }
