/*
 * Presents a delegate map as if its null key did not exist. Lookups, size, isEmpty and the key and
 * entry views skip the null-key entry, while writes, values() and toString() go straight to the
 * delegate and still see it. The delegate reference is stored as given, so changes made through
 * either side show in both.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyHidingMap implements Map {

    public final Map delegate;

    public NullKeyHidingMap(Map map) {
        this.delegate = map;
    }

    @Override // java.util.Map
    public final void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A null key reports false even when the delegate holds one.
        return obj != null && this.delegate.containsKey(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        Object next;
        // Scans the filtered entry view, so a value stored only under the null key is not found.
        Iterator it = ((EntryCollection) entrySet()).iterator();
        it.getClass();
        // A null value is matched by comparing to null directly, since null has no equals.
        if (obj == null) {
            do {
                if (!it.hasNext()) {
                    return false;
                }
                next = it.next();
            } while (((Map.Entry) next).getValue() != null);
            return true;
        }
        while (it.hasNext()) {
            if (obj.equals(((Map.Entry) it.next()).getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return DateFormatter2.filter(this.delegate.entrySet(), new PredicateFilter(0));
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return obj != null && MapEquality.isEqualMap(obj, this);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        // Stored values are cast to List, so a non-List value under the requested key throws
        // ClassCastException.
        return (List) this.delegate.get(obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return DateFormatter2.hashCodeOf(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        Map map = this.delegate;
        // A delegate whose only entry sits under the null key counts as empty: for {null=x},
        // isEmpty is true and size is 0.
        return map.isEmpty() || (map.size() == 1 && map.containsKey(null));
    }

    @Override // java.util.Map
    public final Set keySet() {
        return DateFormatter2.filter(this.delegate.keySet(), new PredicateFilter(1));
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        return this.delegate.put(obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        this.delegate.putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Map
    public final int size() {
        Map map = this.delegate;
        return map.size() - (map.containsKey(null) ? 1 : 0);
    }

    @Override // java.util.Map
    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.Map
    public final Collection values() {
        // Not filtered: the value under the null key is included here, even though size() leaves
        // it out.
        return this.delegate.values();
    }
}
