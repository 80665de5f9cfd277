/*
 * Holds one shared static counter and a final Object named lock.
 */
package com.d.b;

public final class LockState {
    public static int counter;
    public static final Object lock = new Object();
}
