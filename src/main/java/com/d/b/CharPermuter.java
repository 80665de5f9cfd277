/*
 * Rearranges chars: the first four whose mask bit i equals expected (0 or 1) fill slots 0-3, and
 * the rest fill slot 4 onward. Once the back slots are full, later chars fall back into the front.
 */
package com.d.b;

public final class CharPermuter {
    public static int counterA;
    public static int counterB;
    public static final Object lock = new Object();

    public static char[] permute(long mask, char[] input, int expected) {
        char[] output = new char[input.length];
        int front = 0;
        int back = 4;

        for (int i = 0; i < input.length; i++) {
            boolean matches = ((mask >>> i) & 1L) == expected;
            if ((matches && front < 4) || back >= output.length) {
                output[front++] = input[i];
            } else {
                output[back++] = input[i];
            }
        }

        return output;
    }
}
