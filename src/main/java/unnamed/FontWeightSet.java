/*
 * Holds an immutable list of font weight entries and answers whether a given numeric weight is
 * present among the entries that have at least one supported flag. Equality and hashing go by the
 * list contents alone.
 */
package unnamed;

public final class FontWeightSet {
    public static final FontWeightSet EMPTY;
    public final ImmutableList entries;

    static {
        final ListBuilder pi = ImmutableList.EMPTY;
        EMPTY = new FontWeightSet(FontWeight.Normal);
        Preconditions.checkIndex(0);
    }

    public FontWeightSet(final FontWeight weights) {
        this.entries = ImmutableList.copyOf(weights);
    }

    /**
     * Entries whose supported array has no true value are skipped. For example, an entry with
     * weight 400 and flags {false, true} matches n = 400, while one with all flags false never
     * matches.
     */
    public final boolean containsValue(final int n) {
        final ImmutableList entries = this.entries;
        for (int n2 = 0; n2 < entries.size(); ++n2) {
            final FontWeightEntry obj = (FontWeightEntry) entries.get(n2);
            final boolean[] supported = obj.supported;
            // only the first supported flag decides for an entry
            for (int length = supported.length, i = 0; i < length; ++i) {
                if (supported[i]) {
                    if (obj.weight.value == n) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The exact class is compared rather than using instanceof, so only two FontWeightSet
        // objects with equal entry lists count as equal.
        if (FontWeightSet.class != o.getClass()) {
            return false;
        }
        final FontWeightSet set = (FontWeightSet)o;
        return this.entries.equals(set.entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
