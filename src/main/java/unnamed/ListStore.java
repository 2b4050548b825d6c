/*
 * Holds the lists for one screen state, along with two lazily computed values built from them.
 * Each value is produced by a ListStoreInitializer that holds a reference back to this store and
 * is told apart by the index 0 or 1.
 */
package unnamed;

import java.util.List;

public final class ListStore
{
    public final List items;
    public final List hours;
    public final List days;
    /**
     * Collections and selected are not final, so they can be reassigned after construction, unlike
     * the other three lists.
     */
    public List collections;
    public List selected;
    public final SynchronizedLazy firstLazy;
    public final SynchronizedLazy secondLazy;
    
    public ListStore(final List items, final List hours, final List days, List collections, List selected) {
        this.items = items;
        this.hours = hours;
        this.days = days;
        this.collections = collections;
        this.selected = selected;
        // The initializers are created after all the fields are assigned, because each one
        // receives this store.
        final ListStoreInitializer first = new ListStoreInitializer(this, 0);
        this.firstLazy = new SynchronizedLazy(first);
        final ListStoreInitializer second = new ListStoreInitializer(this, 1);
        this.secondLazy = new SynchronizedLazy(second);
    }
}
