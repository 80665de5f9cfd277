package com.netflix.mediaclient.e.c.b.c;

/** Priority of a network request; its name goes into the request's priority header. */
public enum AuthFailureError {
    NORMAL
}
