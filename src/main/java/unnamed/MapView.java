/*
 * Set view over a HashMapBuilder whose behaviour depends on kind: kind 0 treats elements as map
 * entries, and any other kind treats them as keys. Size, clear and removal act on the backing map
 * directly, so the view and the map always reflect each other.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends SizedAbstractSet {
    public final int kind;
    public final HashMapBuilder map;

    public MapView(int i, HashMapBuilder builder) {
        super(0);
        this.kind = i;
        this.map = builder;
    }

    @Override
    public final int computeSize() {
        return this.map.count;
    }

    @Override
    public final boolean add(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // An entry matches when the stored value equals the entry's value, or when the
                // entry's value is null and the key is present, which separates a null mapping
                // from no mapping at all.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    HashMapBuilder builder = this.map;
                    Object value = builder.get(key);
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    return entry.getValue() == null && builder.containsKey(entry.getKey());
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        switch (i) {
            case 0:
                HashMapBuilder builder = this.map;
                return new EnumerationIterator(builder);
            default:
                // Key iteration builds eight MapIterator(1) instances and hands them to
                // ArgumentsBundle together with the map.
                NodeIterator[] iterators = new NodeIterator[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    iterators[i2] = new MapIterator(1);
                }
                return new ArgumentsBundle(this.map, iterators);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // Entry removal succeeds only when the key currently maps to the given value.
                    return this.map.remove(key, entry.getValue());
                }
                return false;
            default:
                HashMapBuilder builder = this.map;
                // Presence is checked first so the result is true whenever a key was removed, even
                // if that key was mapped to null.
                if (builder.containsKey(obj)) {
                    builder.remove(obj);
                    return true;
                }
                return false;
        }
    }
}
