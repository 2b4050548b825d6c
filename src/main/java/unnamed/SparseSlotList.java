/*
 * Slot array that grows on write: reads past the end return null, and writes past it copy into a
 * larger array that is then published through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Sparse slot list with O(1) read and amortized O(1) write access.
 */
public final class SparseSlotList {
    private volatile AtomicReferenceArray<Object> array;

    public SparseSlotList(int numSlots) {
        this.array = new AtomicReferenceArray<>(numSlots);
    }

    /**
     * Returns the current capacity, including empty slots, not the number of values that have been
     * set.
     */
    public int size() {
        return array.length();
    }


    public Object get(int idx) {
        // Reading the field once keeps the bounds check and the read on the same array; a negative
        // idx throws.
        AtomicReferenceArray<Object> a = array;
        if (idx < a.length()) {
            return a.get(idx);
        } else {
            return null;
        }
    }

    public void set(int idx, SlotValue value) {
        AtomicReferenceArray<Object> a = array;
        int n = a.length();
        if (idx < n) {
            // in-place update
            a.set(idx, value);
        } else {
            // resize array
            AtomicReferenceArray<Object> b = new AtomicReferenceArray<>(Math.max(idx + 1, n * 2));
            for (int i = 0; i < n; i++) {
                b.set(i, a.get(i));
            }
            b.set(idx, value);
            array = b; // publish resized array
        }
    }

}
