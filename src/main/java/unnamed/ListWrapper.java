/*
 * Presents a List as a sequential list whose iterators are WrappedListIterator instances. Size,
 * emptiness and range removal go straight to the delegate, so changes show in both.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class ListWrapper extends AbstractSequentialList implements Serializable {
    public final List delegate;
    public final Policy policy;

    public ListWrapper(List delegate, Policy policy) {
        super();
        // Fails at once with a NullPointerException on a null delegate rather than at first use.
        delegate.getClass();
        this.delegate = delegate;
        this.policy = policy;
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new WrappedListIterator(this, this.delegate.listIterator(i), 1);
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the sublist view removes the elements from i up to but not including i2 from
        // the delegate itself.
        this.delegate.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
