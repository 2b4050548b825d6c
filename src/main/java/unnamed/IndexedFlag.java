/*
 * Pairs a fixed index with a mutable flag that starts false.
 */
package unnamed;

public final class IndexedFlag {
    public boolean flagged;
    public final int index;

    public IndexedFlag(int i) {
        this.index = i;
    }
}
