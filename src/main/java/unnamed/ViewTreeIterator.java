/*
 * Iterates in one of two modes chosen by the constructor. Kind 0 walks jw1's b and passes each
 * element through c.b. Kind 1 walks a View hierarchy depth-first, returning each view before its
 * descendants, and keeps the iterators of unfinished parent levels on a stack. remove is
 * unsupported in both modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeIterator implements Iterator, is2 {
    public final int kind;
    // For kind 0 the mapped sequence, for kind 1 the stack of parent iterators.
    public final Object stack;

    public Iterator current;

    public ViewTreeIterator(jw1 sequence) {
        this.kind = 0;
        this.stack = sequence;
        this.current = sequence.b.iterator();
    }

    public ViewTreeIterator(t0 children) {
        this.kind = 1;
        this.stack = new ArrayList();
        this.current = children;
    }

    @Override
    public final boolean hasNext() {
        // For kind 1 this check is enough, because next() leaves current on a level that still has
        // views whenever any level does.
        return this.current.hasNext();
    }

    @Override
    public final Object next() {
        switch(this.kind) {
            case 0: {
                return ((jw1)this.stack).c.b(this.current.next());
            }
            default: {
                View view = (View)this.current.next();
                ArrayList parents = (ArrayList)this.stack;
                Iterator childIterator = null;
                ViewGroup group = view instanceof ViewGroup ? ((ViewGroup)view) : null;
                if(group != null) {
                    childIterator = new t0(8, group);
                }
                // For root children A, which holds child C, followed by B: next returns A and
                // descends into it, then returns C and climbs back, then returns B.
                if(childIterator == null || !childIterator.hasNext()) {
                    // Climb back up until a parent still has siblings left.
                    while(!this.current.hasNext() && !parents.isEmpty()) {
                        this.current = (Iterator)ur0.H0(parents);
                        ur0.R0(parents);
                    }
                }
                else {
                    parents.add(this.current);
                    this.current = childIterator;
                }
                return view;
            }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
