/*
 * Walks and edits a caller-supplied list in place through the ListIterator contract, using one of
 * two index conventions picked by mode. The constructor places the cursor. Every method then
 * branches on mode so that next, previous, the index queries and the edits agree with that
 * convention. No copy is made, so edits show in the list right away.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

// mode 0 keeps index on the last returned element, other modes on the next one
public final class IndexedListIterator implements ListIterator, ue3 {
    public final int mode;
    public final List list;
    public int index;

    /**
     * Mode 1 stores start, and mode 0 stores start - 1, so both report nextIndex() == start. For
     * example, start 0 in mode 0 stores -1, and next() then returns element 0.
     */
    public IndexedListIterator(int start, int mode, List list) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                this.index = start;
                return;
            default:
                this.list = list;
                this.index = start - 1;
                return;
        }
    }

    @Override
    public final void add(Object element) {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                // After next(), inserts just past the last returned element and moves index onto
                // the new one, so the following next() returns the element that followed before
                // the insert.
                list.add(++this.index, element);
                break;
            default:
                list.add(this.index, element);
                // Inserts at the next position and then steps past it, so next() is unaffected and
                // previous() returns the new element.
                this.index++;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 needs room for index + 1, hence size - 1. For example, with size 3 and
                // index 1, element 2 is still ahead.
                return this.index < this.list.size() - 1;
            default:
                return this.index < this.list.size();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                // In mode 0, index -1 means before the first element, so any index of 0 or more
                // has a previous element.
                return this.index >= 0;
            default:
                return this.index > 0;
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                int nextPosition = this.index + 1;
                this.index = nextPosition;
                return list.get(nextPosition);
            default:
                int current = this.index;
                this.index = current + 1;
                return list.get(current);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override
    public final Object previous() {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                int current = this.index;
                // Returns the element at index and then steps back, so a next() right after
                // returns that same element again.
                this.index = current - 1;
                return list.get(current);
            default:
                int previousPosition = this.index - 1;
                this.index = previousPosition;
                return list.get(previousPosition);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override
    public final void remove() {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                // After next(), removes that element and steps back, so the following next()
                // yields the element that shifted into its slot.
                list.remove(this.index);
                this.index--;
                break;
            default:
                // After next(), the element just returned sits at index - 1; pre-decrementing
                // removes it and leaves the cursor on the shifted element.
                list.remove(--this.index);
                break;
        }
    }

    @Override
    public final void set(Object element) {
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                list.set(this.index, element);
                break;
            default:
                list.set(this.index - 1, element);
                break;
        }
    }
}
