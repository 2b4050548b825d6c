/*
 * Sorted table from long keys to values, held in parallel arrays with size live entries.
 * indexOfKey searches it, and withEntry builds a new table instead of changing this one.
 */
package unnamed;

public final class LongKeyedTable {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongKeyedTable(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over the first size keys, which must be in ascending order. A miss returns
     * -(insertion point + 1), and an empty table returns -1.
     */
    public final int indexOfKey(long key) {
        int low = 0;
        int high = this.size - 1;
        if (high == -1) {
            return -1;
        }
        long[] arr = this.keys;
        if (high != 0) {
            while (low <= high) {
                // The unsigned shift keeps the midpoint non-negative even if low + high overflows
                // int.
                int mid = (low + high) >>> 1;
                long cmp = Long.compare(arr[mid], key);
                if (cmp < 0) {
                    low = mid + 1;
                } else {
                    if (cmp <= 0) {
                        return mid;
                    }
                    high = mid - 1;
                }
            }
            return -(low + 1);
        }
        // A one-key table is answered with a single comparison: 0 on a match, otherwise a negative
        // value.
        long first = arr[0];
        return first == key ? 0 : (first > key ? -1 : -2);
    }

    /** Returns a copy holding only the non-null entries plus the given one, kept in key order. */
    public final LongKeyedTable withEntry(long key, Object value) {
        Object[] arr = this.values;
        int count = 0;
        // Counts non-null values over the whole values array, not only the first size slots.
        for (Object o : arr) {
            if (o != null) count++;
        }
        int newSize = count + 1;
        long[] keys2 = new long[newSize];
        Object[] values2 = new Object[newSize];
        if (newSize > 1) {
            int readIdx = 0;
            int i = 0;
            long k;
            Object v;
            while (true) {
                if (i >= newSize || readIdx >= this.size) {
                    break;
                }
                k = this.keys[readIdx];
                v = arr[readIdx];
                // This is the first old key above the new one, so the new entry is inserted here
                // and the loop below finishes copying. For keys [1,3,5], values [a,null,c] and
                // withEntry(4,d): 1 is copied, 3 is skipped because its value is null, and 5
                // triggers the insert, giving [1,4,5].
                if (k > key) {
                    keys2[i] = key;
                    values2[i] = value;
                    i++;
                    break;
                }
                if (v != null) {
                    keys2[i] = k;
                    values2[i] = v;
                    i++;
                }
                ++readIdx;
            }
            // Every old key was at or below the new key, so the new entry goes last, at index
            // count.
            if (readIdx == this.size) {
                keys2[count] = key;
                values2[count] = value;
            } else {
                while (i < newSize) {
                    k = this.keys[readIdx];
                    v = arr[readIdx];
                    if (v != null) {
                        keys2[i] = k;
                        values2[i] = v;
                        i++;
                    }
                    readIdx++;
                }
            }
        } else {
            keys2[0] = key;
            values2[0] = value;
        }
        return new LongKeyedTable(newSize, keys2, values2);
    }
}
