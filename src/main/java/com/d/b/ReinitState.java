/*
 * Holds five shared static ints and two chars, grouped with a single final Object named lock.
 */
package com.d.b;

public final class ReinitState {
    public static int valueA;
    public static char charA;
    public static char charB;
    public static int valueB;
    public static int valueC;
    public static int valueD;
    public static int valueE;
    public static final Object lock = new Object();
}
