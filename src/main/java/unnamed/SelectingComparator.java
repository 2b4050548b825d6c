/*
 * Orders objects by mapping both through selector and comparing the results with the wrapped
 * comparator, so objects whose selected keys are equal compare as 0. Two instances are equal only
 * when both selector and comparator are equal, and hashCode is built from the same pair, which
 * keeps equals and hashCode consistent.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class SelectingComparator extends ReversibleComparator implements Serializable {
    public final Mapper selector;
    public final ReversibleComparator comparator;

    public SelectingComparator(Mapper selector, ReversibleComparator comparator) {
        super(0);
        this.selector = selector;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        Mapper selector = this.selector;
        return this.comparator.compare(selector.map(first), selector.map(second));
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        return other instanceof SelectingComparator && this.selector.equals(((SelectingComparator)other).selector) && this.comparator.equals(((SelectingComparator)other).comparator);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.selector, this.comparator});
    }

    @Override
    public final String toString() {
        // Prints as the comparator followed by ".onResultOf(" and the selector.
        return this.comparator + ".onResultOf(" + this.selector + ")";
    }
}
