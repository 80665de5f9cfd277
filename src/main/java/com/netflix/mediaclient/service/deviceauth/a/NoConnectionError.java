/*
 * Read-only view of an identity: one byte-array accessor and four string accessors.
 */
package com.netflix.mediaclient.service.deviceauth.a;

public interface NoConnectionError {
    byte[] AuthFailureError();

    String Request$ResourceLocationType();

    String ServerError();

    String valueOf();

    String values();
}
