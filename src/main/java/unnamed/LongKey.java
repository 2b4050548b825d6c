/*
 * Wraps a single long as a key whose equality and hash depend on that long alone.
 */
package unnamed;

public class LongKey {
    public final long value;

    static {
        // Class initialization builds one key that is not stored anywhere, then calls
        // IndexTable.entry for indexes 0 through 7 and discards every result.
        LongKeyBuilder builder = new LongKeyBuilder();
        new LongKey(builder);
        IndexTable.entry(0);
        IndexTable.entry(1);
        IndexTable.entry(2);
        IndexTable.entry(3);
        IndexTable.entry(4);
        IndexTable.entry(5);
        IndexTable.entry(6);
        IndexTable.entry(7);
    }

    public LongKey(LongKeyBuilder builder) {
        String label = IndexTable.label;
        this.value = builder.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LongKey) {
            LongKey other = (LongKey) o;
            if (value == other.value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high word into the low word, then multiplies by 923521 (31 to the fourth).
        // Value 1 gives 1 * 923521 = 923521. 1L << 32 also folds to 1, so the two share that hash
        // while staying unequal.
        return (int) (value ^ value >>> 32) * 923521;
    }
}
