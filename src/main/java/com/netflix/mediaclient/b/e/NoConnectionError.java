package com.netflix.mediaclient.b.e;

/** A DRM instance of the compatibility wrappers. */
public interface NoConnectionError {
}
