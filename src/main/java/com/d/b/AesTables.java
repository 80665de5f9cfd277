/*
 * Builds AES substitution and inverse-cipher lookup tables once at class load, and turns a 16-byte
 * key into a decryption key schedule. expandKey performs the key expansion, then invertKey
 * reorders the rounds so decryption walks the schedule front to back. splitBits cuts an int into
 * four rows of 2-bit values.
 */
package com.d.b;

public final class AesTables {
    private static byte[] sBox = new byte[256];

    static final byte[] invSBox = new byte[256];

    static final int[] te0 = new int[256];

    static final int[] te1 = new int[256];

    static final int[] te2 = new int[256];

    static final int[] te3 = new int[256];

    private static int[] rcon = new int[10];

    // Builds the S-box, its inverse, the inverse-cipher round tables and the round constants.
    static {
        // p visits all 255 nonzero field elements by repeated multiplication by 3 while q follows
        // its inverse by division by 3. Each step stores the affine transform of q at sBox[p], and
        // once p returns to 1 the remaining tables are filled.
        byte p = 1;
        byte q = 1;
        while (true) {
            p = (byte) (((p & 0x80) != 0 ? 27 : 0) ^ (p << 1 ^ p));
            q = (byte) (q ^ q << 1);
            q = (byte) (q ^ q << 2);
            q = (byte) (q ^ q << 4);
            q = (byte) (q ^ ((q & 0x80) != 0 ? 9 : 0));
            int index = p & 0xFF;
            int value = q & 0xFF;
            sBox[index] = (byte) (q ^ 0x63 ^ (value << 1 | value >> 7) ^ (value << 2 | value >> 6) ^ (value << 3 | value >> 5) ^ (value >> 4 | value << 4));
            if (index != 1)
                continue;
            sBox[0] = 99;
            for (int x = 0; x < 256; x++) {
                int s = sBox[x] & 0xFF;
                invSBox[s] = (byte) x;
                int x2 = x << 1;
                // x2, x4 and x8 are x times 2, 4 and 8 in GF(2^8): shift left, then XOR 0x11B when
                // the result exceeds one byte.
                x2 = (x2 < 256) ? x2 : (x2 ^ 0x11B);
                int x4 = x2 << 1;
                x4 = (x4 < 256) ? x4 : (x4 ^ 0x11B);
                int x8 = x4 << 1;
                x8 = (x8 < 256) ? x8 : (x8 ^ 0x11B);
                int x9 = x8 ^ x;
                // Packs x times 0e, 09, 0d and 0b from the top byte down; indexing by sBox[x]
                // makes te0[y] undo the substitution of y and apply the inverse column mix in one
                // lookup.
                int word = (x2 ^ x4 ^ x8) << 24 | x9 << 16 | (x9 ^ x4) << 8 | x9 ^ x2;
                te0[s] = word;
                te1[s] = word << 24 | word >>> 8;
                te2[s] = word << 16 | word >>> 16;
                te3[s] = word << 8 | word >>> 24;
            }
            // The constants sit in the top byte and double in the field: 01, 02, 04 up to 80, then
            // 1B and 36.
            rcon[0] = 16777216;
            int r = 1;
            for (int k = 1; k < 10; k++) {
                r <<= 1;
                r = r >= 256 ? (r ^ 0x11B) : r;
                rcon[k] = r << 24;
            }
            break;
        }
    }

    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        if (key.length != 16)
            throw new IllegalArgumentException();
        int[] words = new int[(rounds + 1) * 4];
        int offset = 0;
        for (int i = 0; i < 4; i++) {
            words[i] =
                    key[offset++] << 24 | (key[offset++] & 0xFF) << 16 | (key[offset++] & 0xFF) << 8 | key[offset++] & 0xFF;
        }
        int countdown = 0;
        int rconIndex = 0;
        for (int i = 4; i < words.length; i++) {
            int t = words[i - 1];
            // Word 4 and every fourth word after it is rotated left one byte, substituted and
            // XORed with the next round constant; countdown, set to 4, reaches 0 four words later.
            if (countdown == 0) {
                int substituted = sBox[t >>> 16 & 0xFF] << 24 | (sBox[t >>> 8 & 0xFF] & 0xFF) << 16 | (sBox[t & 0xFF] & 0xFF) << 8;
                t = (sBox[t >>> 24] & 0xFF | substituted) ^ rcon[rconIndex++];
                countdown = 4;
            }
            words[i] = t ^ words[i - 4];
            countdown--;
        }
        return invertKey(key, words, rounds);
    }

    // Reverses the round key order and applies the inverse mix to the inner round keys.
    private static int[] invertKey(byte[] key, int[] keys, int rounds) throws IllegalArgumentException {
        if (key.length != 16)
            throw new IllegalArgumentException();
        int[] result = new int[(rounds + 1) * 4];
        // With rounds = 10, result takes words 40-43 first, then 36-39 and so on down to 4-7, and
        // ends with the original key words 0-3.
        int out = 0, src = rounds * 4;
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        src -= 8;
        for (int round = 1; round < rounds; round++, src -= 8) {
            int w = keys[src++];
            result[out++] = te0[sBox[w >>> 24] & 0xFF] ^ te1[sBox[w >>> 16 & 0xFF] & 0xFF] ^ te2[sBox[w >>> 8 & 0xFF] & 0xFF] ^ te3[sBox[w & 0xFF] & 0xFF];
            w = keys[src++];
            result[out++] = te0[sBox[w >>> 24] & 0xFF] ^ te1[sBox[w >>> 16 & 0xFF] & 0xFF] ^ te2[sBox[w >>> 8 & 0xFF] & 0xFF] ^ te3[sBox[w & 0xFF] & 0xFF];
            w = keys[src++];
            result[out++] = te0[sBox[w >>> 24] & 0xFF] ^ te1[sBox[w >>> 16 & 0xFF] & 0xFF] ^ te2[sBox[w >>> 8 & 0xFF] & 0xFF] ^ te3[sBox[w & 0xFF] & 0xFF];
            w = keys[src++];
            result[out++] = te0[sBox[w >>> 24] & 0xFF] ^ te1[sBox[w >>> 16 & 0xFF] & 0xFF] ^ te2[sBox[w >>> 8 & 0xFF] & 0xFF] ^ te3[sBox[w & 0xFF] & 0xFF];
        }
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        result[out++] = keys[src++];
        return result;
    }

    /**
     * Byte i of value, lowest first, becomes row i, holding its 2-bit fields from the low bits up;
     * e.g. a low byte 0xE4 gives row 0 = {0, 1, 2, 3}.
     */
    public static byte[][] splitBits(int value) {
        byte[][] parts = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int bits = value >>> (i << 3);
            parts[i] = new byte[] { (byte) (bits & 0x3), (byte) (bits >> 2 & 0x3), (byte) (bits >> 4 & 0x3), (byte) (bits >> 6 & 0x3) };
        }
        return parts;
    }
}
