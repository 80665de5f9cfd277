/*
 * Holds a shared static error count and a final Object named errorLock.
 */
package com.d.b;

public final class ErrorState {
    public static int errorCount;
    public static final Object errorLock = new Object();
}
