// SCRATCH ONLY
package com.netflix.mediaclient.service.webclient.volley;
/**
 * Adds nothing to VolleyError, so it differs from it only by type, and handlers can catch or test
 * for it alone.
 */
public class ParseException extends com.netflix.android.volley.VolleyError {}
