/*
 * Abstract Comparator whose nullsFirst wraps this instance in a NullsFirstComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public ComparatorBase() {}

    public ComparatorBase nullsFirst() {
        return new NullsFirstComparator(this);
    }

    // Accepts and ignores its argument.
    public ComparatorBase(int ignored) {}
}
