/*
 * XORs value into each byte of data whose index bit is set in mask.
 */
package com.d.b;

public class BitMask {
    public static void applyMask(byte[] data, byte value, long mask) {
        for (int i = 0; i < data.length; i++) {
            if ((0x1L << i & mask) != 0L)
                data[i] = (byte)(data[i] ^ value);
        }
    }
}
