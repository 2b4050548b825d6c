/*
 * Iterates the zo4 elements of the en6 list held in the owner's T field, reading elements by index
 * and allowing removal while iterating.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, is2 {
    /**
     * Position of the element last returned; it starts at -1 so the first next() reads index 0.
     */
    public int index;
    public boolean canRemove;
    public final l97 owner;

    public ElementIterator(l97 list) {
        owner = list;
        index = -1;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < ((en6) owner.T).f();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Each returned element allows one remove().
            canRemove = true;
            return (zo4) ((en6) owner.T).g(++index);
        }
        m84.a();
        return null;
    }

    @Override
    public final void remove() {
        // Removal detaches the element by clearing its T field and puts the sentinel in its slot,
        // without shifting later elements.
        if (canRemove) {
            en6 list = (en6) owner.T;
            ((zo4) list.g(index)).T = null;
            int i = index;
            Object[] elements = list.T;
            Object o = elements[i];
            Object o1 = sd4.C;
            // Mark the slot as deleted and flag the array for compaction
            if (o != o1) {
                elements[i] = o1;
                list.R = true;
            }
            // index steps back one and canRemove is cleared, so a second remove() with no next()
            // in between reaches j10.o.
            i--;
            index = i;
            canRemove = false;
            return;
        }
        j10.o("You must call next() before you can remove an element");
    }
}
