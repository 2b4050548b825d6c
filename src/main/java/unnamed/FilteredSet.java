/*
 * A live Set view over a backing set that shows only the elements the predicate accepts. Nothing
 * is copied, so every query walks or probes the backing set and every change writes through to it.
 * Additions are checked against the predicate first. Removals, retainAll and clear affect only
 * accepted elements, so rejected elements stay in the backing set. size, isEmpty and toArray each
 * walk the backing set, so their cost grows with the backing set, not with the view.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    public final Set unfiltered;
    public final ElementFilter predicate;

    public FilteredSet(Set set, ElementFilter filter) {
        this.unfiltered = (Set) set;
        this.predicate = filter;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        // The predicate's verdict goes to Collections.checkAssert, and the backing add happens
        // only after that call returns.
        Collections.checkAssert(this.predicate.apply(obj));
        return this.unfiltered.add(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // Every element is checked before anything is added, so no element reaches the backing set
        // until all checks have run.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Collections.checkAssert(this.predicate.apply(it.next()));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        Set set = this.unfiltered;
        ElementFilter filter = this.predicate;
        // A set that is also a RandomAccess List is compacted in place by index; any other set is
        // handled with its iterator below.
        if (set instanceof RandomAccess && set instanceof List) {
            List list = (List) set;
            filter.getClass();
            // compact the kept elements to the front, then drop the tail
            int kept = 0;
            // Example: backing list [a, B, c, D] with a predicate that accepts upper case. a stays
            // at slot 0, B is skipped, c moves to slot 1 and D is skipped. kept ends at 2, and
            // clearing from slot 2 leaves [a, c].
            for (int index = 0; index < list.size(); index++) {
                Object element = list.get(index);
                if (!filter.apply(element)) {
                    if (index > kept) {
                        try {
                            list.set(kept, element);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // If the list refuses set, the helper takes over from the current kept
                            // and index positions, and this method returns without the subList
                            // clear.
                            IterableHelpers.slowRemoveMatching(list, filter, kept, index);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        // For other sets, accepted elements are removed through the iterator itself, which keeps
        // the iteration valid while elements are removed.
        Iterator it = set.iterator();
        filter.getClass();
        while (it.hasNext()) {
            if (filter.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        Collection collection = this.unfiltered;
        collection.getClass();
        boolean found = false;
        // Backing sets may throw ClassCastException or NullPointerException for a foreign type or
        // for null; catching both makes contains answer false in those cases.
        try {
            found = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // treated as not contained
        }
        // An element counts only if the backing set holds it and the predicate accepts it. The
        // predicate is not called when the backing lookup fails.
        return found && this.predicate.apply(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Each probe goes through this view's contains, so an element the predicate rejects
            // makes the result false even if the backing set holds it.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        return KioskUtilsKt.setEquals(this, obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return KioskUtilsKt.setHashCode(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        Iterator it = this.unfiltered.iterator();
        ElementFilter filter = this.predicate;
        Collections.requireNonNull("predicate", filter);
        // Stops at the first accepted element, so a non-empty view can answer false without a full
        // scan.
        while (it.hasNext()) {
            if (filter.apply(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        ElementFilter filter = this.predicate;
        filter.getClass();
        // FilteringIterator receives the backing iterator and the predicate, and both were
        // null-checked on the lines above.
        return new FilteringIterator(it, filter);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // contains runs first, so an element the predicate rejects is never removed from the
        // backing set, even when the backing set holds it.
        return contains(obj) && this.unfiltered.remove(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object obj = it.next();
            // The predicate is tested before the argument collection. The result is true only if
            // at least one element was removed.
            if (this.predicate.apply(obj) && collection.contains(obj)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object obj = it.next();
            // Retains only within the view: accepted elements missing from the argument are
            // removed, and rejected elements stay whatever the argument holds.
            if (this.predicate.apply(obj) && !collection.contains(obj)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        // Counts with a full pass. An empty backing set, or a predicate that rejects everything,
        // gives 0.
        int i = 0;
        for (Object obj : this.unfiltered) {
            if (this.predicate.apply(obj)) {
                i++;
            }
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        // Both toArray variants first gather the accepted elements into a list in iterator order,
        // then convert that list.
        return KioskUtilsKt.collectToList(iterator()).toArray();
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        return KioskUtilsKt.collectToList(iterator()).toArray(objArr);
    }
}
