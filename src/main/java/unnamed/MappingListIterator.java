/*
 * A read-only ListIterator that forwards position queries to a wrapped iterator and passes each
 * element it returns through the owning list's transform function. Which list class supplies the
 * function depends on type, and add and set always throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final int type;
    public final AbstractList list;

    /**
     * type must match the list's class: 0 for SequentialMappedList, any other value for
     * IndexedMappedList. Otherwise mapElement throws ClassCastException.
     */
    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.type = i;
        this.list = abstractList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        // Indices pass through unchanged because each source element maps to exactly one result.
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return mapElement(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object mapElement(Object obj) {
        int i = this.type;
        AbstractList abstractList = this.list;
        switch (i) {
            case 0:
                return ((SequentialMappedList) abstractList).function.transform(obj);
            default:
                return ((IndexedMappedList) abstractList).function.transform(obj);
        }
    }
}
