/*
 * Holds two shared static counts and a final Object named lock.
 */
package com.d.b;

public final class SendState {
    public static int countA;
    public static int countB;
    public static final Object lock = new Object();
}
