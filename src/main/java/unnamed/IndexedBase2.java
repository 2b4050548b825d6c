/*
 * Abstract base that only gives subclasses a mutable public int index.
 */
package unnamed;

public abstract class IndexedBase2 {
    public int index;
}
