package com.netflix.mediaclient.net;

/** The kind of traffic a request belongs to. */
public enum AuthFailureError {
    BROWSE
}
