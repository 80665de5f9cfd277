// Stand-in for the forked Volley's network response (kept in this package by the fork): a com.android.volley.NetworkResponse.
package com.netflix.msl.io;

import com.android.volley.Header;

import java.util.List;

public class ParseError extends com.android.volley.NetworkResponse {
    public ParseError(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<Header> allHeaders) {
        super(statusCode, data, notModified, networkTimeMs, allHeaders);
    }
}
