/*
 * Exposes EMPTY_FLOATS, a shared zero-length float array.
 */
package unnamed;

import java.util.Arrays;

public abstract class SparseFloatHolder {
    public static final float[] EMPTY_FLOATS;

    static {
        int initialSize;
        long[] words = BitSetUtil.EMPTY_LONGS;
        int roundedSize = BitSetUtil.roundUp(0);
        if (roundedSize > 0) {
            initialSize = Math.max(7, BitSetUtil.bitsFor(roundedSize));
        } else {
            initialSize = 0;
        }
        if (initialSize != 0) {
            // Rounds initialSize + 15 down to a multiple of 8, then divides by 8; e.g. initialSize
            // 7 gives 22, then 16, then 2 words.
            int wordCount = ((initialSize + 15) & -8) >> 3;
            long[] words2 = new long[wordCount];
            Arrays.fill(words2, 0, wordCount, -9187201950435737472L);
            words = words2;
        }
        // Marks the sentinel slot of the control words; the table itself is not kept.
        int wordIndex = initialSize >> 3;
        // Bit offset of the slot's byte within its word; e.g. index 7 sits in word 0 at bits 56 to
        // 63.
        int shift = (initialSize & 7) << 3;
        long word = words[wordIndex];
        long mask = 255L << shift;
        words[wordIndex] = word & ~mask | mask;
        float[] floats = new float[initialSize];
        EMPTY_FLOATS = new float[0];
    }
}
