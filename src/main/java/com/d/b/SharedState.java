/*
 * Holds shared static char, int and byte values with a single final Object named lock.
 */
package com.d.b;

public final class SharedState {
    public static char charValue;
    public static int intValue;
    public static int intValue2;
    public static char charValue2;
    public static byte byteValue;
    public static final Object lock = new Object();
}
