/*
 * Decodes a stream of 4- to 8-byte blocks by XORing each block with bytes of an evolving seed
 * state. fill reads a whole block plus one lookahead byte and calls shuffle, which steps seedA and
 * seedB and XORs the block in place; reads then serve buffer between pos and limit. Blocks must be
 * decoded in order, since each shuffle changes the seeds and position.
 */
package com.d.b;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SeededInputStream extends FilterInputStream {
    private int current = Integer.MAX_VALUE;

    private final int blockSize;

    private byte[] buffer;

    private long[] seedA;

    private long[] seedB;

    private int pos;

    private int limit;

    private short position;

    public SeededInputStream(InputStream stream, int keyA, int keyB, short size, int keyC, int xorKey) throws IOException {
        super(stream);
        // Clamps size to 4..8, e.g. 2 gives 4 and 20 gives 8; the cap keeps every block within the
        // eight bytes of one long seed.
        this.blockSize = Math.min(Math.max(size, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.seedA = new long[4];
        this.seedB = new long[4];
        this.pos = this.blockSize;
        this.limit = this.blockSize;
        // seedA starts from keyA ^ xorKey in the high half and blockSize ^ xorKey in the low half;
        // seedB is built the same way from keyB and keyC.
        this.seedA = SeedMixer.createSeeds(keyA ^ xorKey, this.blockSize ^ xorKey);
        this.seedB = SeedMixer.createSeeds(keyB ^ xorKey, keyC ^ xorKey);
    }

    public final boolean markSupported() {
        return false;
    }

    public final int read() throws IOException {
        fill();
        return (this.pos >= this.limit) ? -1 : (this.buffer[this.pos++] & 0xFF);
    }

    /**
     * FilterInputStream.read(byte[]) delegates here; returns the bytes copied before end of data,
     * or -1 if none.
     */
    public final int read(byte[] target, int offset, int length) throws IOException {
        int end = length + offset;
        for (int i = offset; i < end; i++) {
            fill();
            if (this.pos >= this.limit)
                return (i == offset) ? -1 : (length - (end - i));
            target[i] = this.buffer[this.pos++];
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
        fill();
        return this.limit - this.pos;
    }

    // Advances the seed state and XORs the current block with the selected seed's bytes.
    private void shuffle() {
        // next comes from seedA at position and seedB two slots on, reduced modulo 2147483647; it
        // and a new seedB value go into the slot three on, which is never position itself.
        long product = this.seedA[this.position % 4] * 2147483085L;
        int addIndex = (this.position + 2) % 4;
        long next = (product + this.seedB[addIndex]) % 2147483647L;
        int target = (this.position + 3) % 4;
        this.seedB[target] = (this.seedA[target] * 2147483085L + this.seedB[addIndex]) / 2147483647L;
        this.seedA[target] = next;
        for (int i = 0; i < this.blockSize; i++) {
            // Byte i is XORed with byte i of seedA[position], lowest byte first.
            this.buffer[i] = (byte)(int)(this.buffer[i] ^ this.seedA[this.position] >> (i << 3) & 0xFFL);
        }
        this.position = (short)((this.position + 1) % 4);
    }

    private int fill() throws IOException {
        if (this.current == Integer.MAX_VALUE)
            this.current = this.in.read();
        if (this.pos == this.blockSize) {
            this.buffer[0] = (byte)this.current;
            // End of input where a block must begin, including on empty input, throws.
            if (this.current < 0)
                throw new IllegalStateException("unexpected block size");
            int filled = 1, read;
            while ((read = this.in.read(this.buffer, filled, this.blockSize - filled)) > 0) {
                filled += read;
                if (filled >= this.blockSize)
                    break;
            }
            if (filled < this.blockSize)
                throw new IllegalStateException("unexpected block size");
            shuffle();
            this.current = this.in.read();
            this.pos = 0;
            // The last byte of the final block holds the padding length.
            this.limit = (this.current < 0) ? (this.blockSize - (this.buffer[this.blockSize - 1] & 0xFF)) : this.blockSize;
        }
        return this.limit;
    }
}
