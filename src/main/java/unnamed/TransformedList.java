/*
 * Presents a List plus a transform function as a sequential list view. Size and emptiness come
 * from the source list. Iteration goes through a MappingListIterator built over the source's own
 * iterator, and removing a range clears that range in the source.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final List source;
    public final Function1 transform;

    public TransformedList(final List source, final Function1 transform) {
        // getClass throws NullPointerException here, so a null source fails at construction rather
        // than on first use.
        source.getClass();
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final ListIterator listIterator(final int n) {
        return new MappingListIterator(this, this.source.listIterator(n), 1);
    }

    /**
     * Works through subList(n, n2).clear(), so the removed elements leave the source list itself,
     * and the range follows subList's bounds rules.
     */
    @Override
    public final void removeRange(final int n, final int n2) {
        this.source.subList(n, n2).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
