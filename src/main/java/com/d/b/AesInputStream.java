/*
 * Decrypts a stream of 16-byte blocks with an AES-style inverse cipher whose state words are
 * routed through a caller-supplied permutation. fillBuffer reads one whole block from the wrapped
 * stream into inBlock, and decryptBlock writes the decrypted bytes to outBlock. read, skip and
 * available then serve outBlock between pos and limit until another block is needed. A one-byte
 * lookahead in firstByte shows whether the current block is the last, whose final byte trims
 * padding.
 */
package com.d.b;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AesInputStream extends FilterInputStream {
    private static final byte[] invSbox = AesTables.invSBox;

    private static final int[] te0 = AesTables.te0;

    private static final int[] te1 = AesTables.te1;

    private static final int[] te2 = AesTables.te2;

    private static final int[] te3 = AesTables.te3;

    private final int[] state = new int[4];

    private final byte[] inBlock = new byte[16];

    private final byte[] outBlock = new byte[16];

    private final int rounds;

    private final int[] roundKeys;

    /**
     * invKeys[row][column] is the index of the state word that supplies byte row of output column
     * in decryptBlock; it is the inverse of the constructor's permutation.
     */
    private final byte[][] invKeys;

    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet; afterwards it holds the next
     * input byte, or -1 at end of input.
     */
    private int firstByte = Integer.MAX_VALUE;

    private int pos = 16;

    private int limit = 16;

    public AesInputStream(InputStream stream, int rounds, byte[] key, byte[][] permutation) {
        super(stream);
        this.rounds = rounds;
        // The schedule comes back already ordered for decryption; key must be 16 bytes, and rounds
        // must be 1 to 10 or the expansion indexes past its arrays.
        this.roundKeys = AesTables.expandKey(key, rounds);
        this.invKeys = invertPermutation(permutation);
    }

    public final boolean markSupported() {
        return false;
    }

    public final int read() throws IOException {
        fillBuffer();
        return (this.pos >= this.limit) ? -1 : (this.outBlock[this.pos++] & 0xFF);
    }

    public final int read(byte[] target) throws IOException {
        return read(target, 0, target.length);
    }

    /**
     * Copies one byte at a time; at end of data it returns the count copied, i - offset, or -1 if
     * nothing was copied. Example: offset 2, length 10, stopping at i = 7 returns 5.
     */
    public final int read(byte[] target, int offset, int length) throws IOException {
        int end = length + offset;
        for (int i = offset; i < end; i++) {
            fillBuffer();
            if (this.pos >= this.limit)
                return (i == offset) ? -1 : (length - (end - i));
            target[i] = this.outBlock[this.pos++];
        }
        return length;
    }

    public final long skip(long count) throws IOException {
        long skipped = 0L;
        while (skipped < count && read() != -1)
            skipped++;
        return skipped;
    }

    public final int available() throws IOException {
        fillBuffer();
        return this.limit - this.pos;
    }

    public final void close() throws IOException {
        super.close();
    }

    public final synchronized void mark(int readLimit) {}

    public final synchronized void reset() throws IOException {}

    /**
     * Example: row {2, 0, 3, 1} becomes {1, 3, 0, 2}. Entries must lie in 0 to row length - 1; a
     * repeated entry leaves some slot at 0.
     */
    private static byte[][] invertPermutation(byte[][] permutation) {
        byte[][] inverse = new byte[permutation.length][];
        for (int i = 0; i < permutation.length; i++) {
            inverse[i] = new byte[(permutation[i]).length];
            for (int j = 0; j < (permutation[i]).length; j++)
                inverse[i][permutation[i][j]] = (byte)j;
        }
        return inverse;
    }

    private int fillBuffer() throws IOException {
        if (this.firstByte == Integer.MAX_VALUE)
            this.firstByte = this.in.read();
        if (this.pos == 16) {
            this.inBlock[0] = (byte)this.firstByte;
            // Reaching end of input where a new block must begin, including on empty input, throws
            // instead of returning -1.
            if (this.firstByte < 0)
                throw new IllegalStateException("unexpected block size");
            int filled = 1, read;
            while ((read = this.in.read(this.inBlock, filled, 16 - filled)) > 0) {
                filled += read;
                if (filled >= 16)
                    break;
            }
            if (filled < 16)
                throw new IllegalStateException("unexpected block size");
            decryptBlock(this.inBlock, this.outBlock);
            // The byte after each block is read at once, so end of input is known while this block
            // is served; e.g. a last block ending in 5 gives limit 11.
            this.firstByte = this.in.read();
            this.pos = 0;
            // The last byte of the final block holds the padding length.
            this.limit = (this.firstByte < 0) ? (16 - (this.outBlock[15] & 0xFF)) : 16;
        }
        return this.limit;
    }

    // Decrypts one block; the state words are read in the order given by the inverted permutation.
    private void decryptBlock(byte[] input, byte[] output) {
        int[] words = this.state;
        int[] keys = this.roundKeys;
        // Words are big-endian; the top byte needs no 0xFF mask because shifting left by 24 pushes
        // its sign extension out of the int.
        words[0] = (input[0] << 24 | (input[1] & 0xFF) << 16 | (input[2] & 0xFF) << 8 | input[3] & 0xFF) ^ keys[0];
        words[1] = (input[4] << 24 | (input[5] & 0xFF) << 16 | (input[6] & 0xFF) << 8 | input[7] & 0xFF) ^ keys[1];
        words[2] = (input[8] << 24 | (input[9] & 0xFF) << 16 | (input[10] & 0xFF) << 8 | input[11] & 0xFF) ^ keys[2];
        words[3] = (input[12] << 24 | (input[13] & 0xFF) << 16 | (input[14] & 0xFF) << 8 | input[15] & 0xFF) ^ keys[3];
        int k = 4;
        for (int round = 1; round < this.rounds; round++, k += 4) {
            int w0 = te0[words[this.invKeys[0][0]] >>> 24] ^ te1[words[this.invKeys[1][0]] >>> 16 & 0xFF] ^ te2[words[this.invKeys[2][0]] >>> 8 & 0xFF] ^ te3[words[this.invKeys[3][0]] & 0xFF] ^ keys[k];
            int w1 = te0[words[this.invKeys[0][1]] >>> 24] ^ te1[words[this.invKeys[1][1]] >>> 16 & 0xFF] ^ te2[words[this.invKeys[2][1]] >>> 8 & 0xFF] ^ te3[words[this.invKeys[3][1]] & 0xFF] ^ keys[k + 1];
            int w2 = te0[words[this.invKeys[0][2]] >>> 24] ^ te1[words[this.invKeys[1][2]] >>> 16 & 0xFF] ^ te2[words[this.invKeys[2][2]] >>> 8 & 0xFF] ^ te3[words[this.invKeys[3][2]] & 0xFF] ^ keys[k + 2];
            int w3 = te0[words[this.invKeys[0][3]] >>> 24] ^ te1[words[this.invKeys[1][3]] >>> 16 & 0xFF] ^ te2[words[this.invKeys[2][3]] >>> 8 & 0xFF] ^ te3[words[this.invKeys[3][3]] & 0xFF] ^ keys[k + 3];
            // w0 to w3 are staged first because every new word reads several old words, so writing
            // in place would mix two rounds.
            words[0] = w0;
            words[1] = w1;
            words[2] = w2;
            words[3] = w3;
        }
        // The last round has no column mix, only invSbox and the key at keys[4 * rounds]; with 10
        // rounds that is words 40 to 43.
        for (int column = 0; column < 4; column++) {
            int key = keys[k + column];
            int out = column * 4;
            output[out] = (byte)(invSbox[words[this.invKeys[0][column]] >>> 24] ^ key >>> 24);
            output[out + 1] = (byte)(invSbox[words[this.invKeys[1][column]] >>> 16 & 0xFF] ^ key >>> 16);
            output[out + 2] = (byte)(invSbox[words[this.invKeys[2][column]] >>> 8 & 0xFF] ^ key >>> 8);
            output[out + 3] = (byte)(key ^ invSbox[words[this.invKeys[3][column]] & 0xFF]);
        }
    }
}
