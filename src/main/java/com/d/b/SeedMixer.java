package com.d.b;

public final class SeedMixer {
    // Packs both values into the first seed and derives the other three from it.
    static long[] createSeeds(int high, int low) {
        long[] seeds = new long[4];
        seeds[0] = low & 0xFFFFFFFFL | (high & 0xFFFFFFFFL) << 32;
        for (int i = 1; i < 4; i++)
            seeds[i] = i + 1812433253L * (seeds[i - 1] ^ seeds[i - 1] >> 30);
        return seeds;
    }
}
