package com.netflix.mediaclient.b.e;

/** A DRM instance released with close() (API 28 and up). */
public interface ParseError {
    /** A provisioning request served by the embedded provisioning path. */
    interface JSONException extends com.netflix.mediaclient.b.e.JSONException.NoConnectionError {
    }
}
