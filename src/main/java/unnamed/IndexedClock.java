/*
 * Immutable pairing of an int index with a Clock2 value.
 */
package unnamed;

public final class IndexedClock {
    public final int index;
    public final Clock2 value;

    public IndexedClock(int index2, Clock2 v) {
        this.index = index2;
        this.value = v;
    }
}
