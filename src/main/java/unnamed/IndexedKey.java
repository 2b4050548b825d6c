/*
 * A pb4 subclass that carries a single int index, set once at construction.
 */
package unnamed;

public final class IndexedKey extends pb4 {

    public final int index;

    public IndexedKey(int index) {
        this.index = index;
    }
}
