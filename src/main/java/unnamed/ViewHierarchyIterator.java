/*
 * Iterator with two modes chosen by the constructor. Kind 0 walks pf2.b and maps each element
 * through pf2.c. Kind 1 walks a view tree depth first and returns each view before its
 * descendants. In kind 1, source is a stack of suspended parent iterators and current is the
 * iterator being drained. Removal always throws in both modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewHierarchyIterator implements Iterator, ue3 {
    public final int kind;
    public final Object source;
    public Iterator current;

    public ViewHierarchyIterator(pf2 sequence) {
        this.kind = 0;
        this.source = sequence;
        this.current = sequence.b.iterator();
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                return ((Iterator)this.current).hasNext();
            }
            default: {
                return ((Iterator)this.current).hasNext();
            }
        }
    }

    @Override  // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                return ((pf2)this.source).c.b(((Iterator)this.current).next());
            }
            default: {
                Iterator childIterator;
                Object next = ((Iterator)this.current).next();
                ArrayList stack = (ArrayList)this.source;
                View view = (View)next;
                // Only a ViewGroup can supply children; any other view ends its branch.
                ViewGroup group = view instanceof ViewGroup ? ((ViewGroup)view) : null;
                if(group == null) {
                    childIterator = null;
                }
                else {
                    childIterator = new ViewChildIterator(8, group);
                }
                // Descends only when the view has at least one child. The parent's iterator is
                // saved first so that its remaining siblings resume later.
                if(childIterator != null && childIterator.hasNext()) {
                    stack.add(this.current);
                    this.current = childIterator;
                    return next;
                }
                // climb back up to the nearest parent that still has children left
                while(!((Iterator)this.current).hasNext() && !stack.isEmpty()) {
                    this.current = (Iterator)j51.J0(stack);
                    j51.T0(stack);
                }
                return next;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    /**
     * Starts with an empty stack, so the given child iterator is the top level.
     */
    public ViewHierarchyIterator(ViewChildIterator viewChildIterator) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = viewChildIterator;
    }
}
