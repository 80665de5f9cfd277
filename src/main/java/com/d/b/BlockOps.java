/*
 * Runs one Feistel pass over two 32-bit halves: each round feeds left XOR subkey to four S-box
 * lookups combined by add, XOR and add, and the last two subkeys whiten the output.
 */
package com.d.b;

public final class BlockOps {
    public static void processBlock(int left, int right, boolean forward, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        // Decryption reverses the subkey array in place and reverses it back before returning, so
        // the caller sees its original order.
        if (!forward)
            reverseWords(subkeys);
        for (int i = 0; i < rounds; i++) {
            int mixed = left ^ subkeys[i];
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xFF];
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xFF] ^ sum) + sBoxes[3][mixed & 0xFF];
            right = mixed;
        }
        int first = left ^ subkeys[subkeys.length - 2];
        int second = right ^ subkeys[subkeys.length - 1];
        if (!forward)
            reverseWords(subkeys);
        output[0] = second;
        output[1] = first;
    }

    private static void reverseWords(int[] words) {
        for (int i = 0; i < words.length / 2; i++) {
            int tmp = words[i];
            words[i] = words[words.length - i - 1];
            words[words.length - i - 1] = tmp;
        }
    }
}
