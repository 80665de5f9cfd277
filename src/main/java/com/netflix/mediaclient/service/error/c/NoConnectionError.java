/*
 * Enum whose only constant is msl; it has no fields or methods.
 */
package com.netflix.mediaclient.service.error.c;

public enum NoConnectionError {
    msl
}
