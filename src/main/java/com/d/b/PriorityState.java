/*
 * Holds a shared static priority number and char, plus a lock Object.
 */
package com.d.b;

public final class PriorityState {
    public static int priority;
    public static char priorityChar;
    public static final Object lock = new Object();
}
