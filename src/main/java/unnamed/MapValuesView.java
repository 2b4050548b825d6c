/*
 * Presents the values of one of three map types as a Collection, where kind decides how the source
 * is cast and which operations are forwarded to it. Kind 1 forwards clear, contains, isEmpty and
 * single-element remove to ce4. Kind 2 forwards clear and contains to s45. Everything else falls
 * back to AbstractCollection, which works through iterator() and size(). No kind accepts
 * additions.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, js2 {
    // Selects the backing map: 0 for a90, 1 for ce4, anything else for s45.
    public final int kind;

    public final Object source;

    /**
     * Used for a90 sources and always sets kind 0.
     */
    public MapValuesView(a90 owner) {
        this.kind = 0;
        this.source = owner;
    }

    public MapValuesView(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                // The null check comes first, so a null element raises NullPointerException rather
                // than UnsupportedOperationException.
                element.getClass();
                throw new UnsupportedOperationException("CaseInsensitiveMap.values does not support add");
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        switch (kind) {
            case 1:
                elements.getClass();
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection.addAll calls add for each element, so this throws on the
                // first element and returns false for an empty argument.
                return super.addAll(elements);
        }
    }

    @Override
    public void clear() {
        switch (kind) {
            case 1:
                ((ce4) this.source).clear();
                return;
            case 2:
                ((s45) this.source).clear();
                return;
            default:
                // AbstractCollection.clear removes entries through the iterator, so kind 0 clears
                // through w80's remove.
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (kind) {
            case 1:
                return ((ce4) this.source).containsValue(element);
            case 2:
                return ((s45) this.source).containsValue(element);
            default:
                // For kind 0, contains scans every value through the iterator.
                return super.contains(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 1:
                return ((ce4) this.source).isEmpty();
            default:
                // Kinds 0 and 2 compute isEmpty from size().
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        final int i = this.kind;
        final Object source = this.source;
        switch (i) {
            case 0:
                return new w80((a90) source, 2);
            case 1: {
                ce4 map = (ce4) source;
                map.getClass();
                return new zd4(map, 2);
            }
            default: {
                s45 map = (s45) source;
                // Each call builds a fresh array of eight wa7 cursors for v45.
                va7[] cursors = new va7[8];
                for (int j = 0; j < 8; ++j) {
                    cursors[j] = new wa7(2);
                }
                return new v45(map, cursors);
            }
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (kind) {
            case 1:
                final ce4 map = (ce4) source;
                // c() runs before any lookup or change, here and in removeAll and retainAll.
                map.c();
                final int j = map.h(element);
                boolean b;
                // A negative index from h means no matching value; otherwise only the single entry
                // at that index is removed by k.
                if (j < 0) {
                    b = false;
                } else {
                    map.k(j);
                    b = true;
                }
                return b;
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (kind) {
            case 1:
                elements.getClass();
                ((ce4) source).c();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (kind) {
            case 1:
                elements.getClass();
                ((ce4) source).c();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        final int i = this.kind;
        final Object source = this.source;
        int n = 0;
        switch (i) {
            case 0:
                return ((a90) source).T;
            case 1:
                n = ((ce4) source).Z;
                break;
            default:
                n = ((s45) source).W;
                break;
        }
        return n;
    }
}
