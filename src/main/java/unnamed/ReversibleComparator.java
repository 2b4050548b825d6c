/*
 * Comparator base whose reversedOrder wraps this instance in a ReversedComparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator<T> implements Comparator<T> {

    public ReversibleComparator() {}

    public ReversibleComparator<T> reversedOrder() {
        return new ReversedComparator(this);
    }

    public ReversibleComparator(int i) {}

}
