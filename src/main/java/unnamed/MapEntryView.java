/*
 * A live Map.Entry view of one slot in a BackingMap's parallel keys and values arrays. It records
 * the map's modCount when created. Every read or write first calls a(), which throws
 * ConcurrentModificationException once the map has changed. setValue writes through into the map
 * and creates the values array on first use.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapEntryView implements Map.Entry, MutableEntryMarker {
    public final BackingMap map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(BackingMap backingMap, int i) {
        backingMap.getClass();
        this.map = backingMap;
        this.index = i;
        this.expectedModCount = backingMap.modCount;
    }

    public final void a() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    /**
     * Follows the Map.Entry contract, so it equals any entry with an equal key and value. Reading
     * this side can throw ConcurrentModificationException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        a();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        a();
        // Throws NullPointerException while the map's values array has not been created yet.
        Object[] values = this.map.values;
        values.getClass();
        return values[this.index];
    }

    /**
     * The key hash XOR the value hash, with null as 0, as Map.Entry specifies.
     */
    @Override
    public final int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        a();
        BackingMap backingMap = this.map;
        backingMap.checkIsMutable();
        Object[] values = backingMap.values;
        // the values array is created lazily with the keys' capacity
        if (values == null) {
            // The new array matches the keys' length, so this index is valid; for example, 8 keys
            // give 8 null values.
            int length = backingMap.keys.length;
            if (0 > length) {
                ErrorLog.fail("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            backingMap.values = values;
        }
        int i = this.index;
        // Returns the value that was replaced, which is null when the array was just created.
        Object previous = values[i];
        values[i] = obj;
        return previous;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getKey());
        sb.append('=');
        sb.append(getValue());
        return sb.toString();
    }
}
