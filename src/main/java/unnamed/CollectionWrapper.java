/*
 * Presents one of two backing stores as a java.util.Collection, chosen by kind. The no-argument
 * constructor sets kind 0 and makes a fresh ItemStore that the methods read and change. The
 * ReadOnlyStore constructor sets kind 1 and turns every mutator into an
 * UnsupportedOperationException. Each method switches on kind and casts delegate to the matching
 * store type, so kind and delegate must stay paired as the constructors set them. Array conversion
 * goes through CollectionToArray, which builds the array from this wrapper's own size and
 * iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import kotlin.jvm.internal.CollectionToArray;

public final class CollectionWrapper implements Collection, CollectionMarker {
    /**
     * 0 means a mutable ItemStore and 1 a read-only ReadOnlyStore; the value is set once in a
     * constructor and never changes.
     */
    public final int kind;
    public final Object delegate;

    public CollectionWrapper() {
        this.kind = 0;
        ItemStore store = StoreFactory.create();
        this.delegate = store;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).add(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                boolean changed = false;
                // Every item is offered to the store even after one add succeeds; the result is
                // true if at least one add reported a change, and an empty argument returns false.
                for (Object item : collection) {
                    if (((ItemStore) this.delegate).add(item)) {
                        changed = true;
                    }
                }
                return changed;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((ItemStore) this.delegate).clear();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).contains(obj);
            default:
                return ((ReadOnlyStore) this.delegate).containsItem(obj);
        }
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                // Stops at the first item the store lacks; an empty argument returns true because
                // the loop never runs.
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    if (!((ItemStore) obj).contains(it.next())) {
                        return false;
                    }
                }
                return true;
            default:
                collection.getClass();
                Iterable iterable = (Iterable) collection;
                // An empty argument counts as contained without consulting the store.
                if (((Collection) iterable).isEmpty()) {
                    return true;
                }
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    if (!((ReadOnlyStore) obj).containsItem(it2.next())) {
                        return false;
                    }
                }
                return true;
        }
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).count == 0;
            default:
                return ((ReadOnlyStore) this.delegate).isEmpty();
        }
    }

    @Override // java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ItemStore store = (ItemStore) this.delegate;
                store.getClass();
                // Each call wraps a new StoreCursor over the live store.
                return new StoreIterator(new StoreCursor(store));
            default:
                return StdlibFunctions.toIterator(new IteratorSource(this, null, 3));
        }
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).remove(obj);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).remove(collection);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean removeIf(Predicate predicate) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).retainAll(collection);
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ItemStore) this.delegate).count;
            default:
                return ((ReadOnlyStore) this.delegate).count;
        }
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return CollectionToArray.toArray(this);
            default:
                return CollectionToArray.toArray(this);
        }
    }

    /**
     * Keeps the given store reference rather than a copy, so reads through this view reflect later
     * changes made to that store elsewhere.
     */
    public CollectionWrapper(ReadOnlyStore store) {
        this.kind = 1;
        store.getClass();
        this.delegate = store;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0:
                return CollectionToArray.toArray(this, array);
            default:
                // In read-only mode a null array fails immediately via getClass, before conversion
                // starts.
                array.getClass();
                return CollectionToArray.toArray(this, array);
        }
    }
}
