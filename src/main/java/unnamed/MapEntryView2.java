/*
 * Entry view over a CompactHashMap that keeps its key and a cached slot index. When b() returns a
 * delegate map, reads and writes go straight to it. Otherwise the cached index is checked against
 * the key and, if stale, looked up again with d. The value array from j() is then read or written
 * at that slot.
 */
package unnamed;

import java.util.Map;

public final class MapEntryView2 extends AbstractEntryBase {
    public final CompactHashMap map;
    public final Object key;
    public int index;

    public MapEntryView2(CompactHashMap map, int index) {
        super(0);
        this.map = map;
        Object marker = CompactHashMap.a0;
        this.key = map.i()[index];
        this.index = index;
    }

    public final void refreshIndex() {
        boolean reset = false;
        int i = this.index;
        // The index is stale when it is -1, at or past the map size, or when the key stored at
        // that slot no longer equals this entry's key. In that case d(key) looks it up again, and
        // callers treat -1 as key absent.
        if (i == -1 || i >= this.map.size()) {
            reset = true;
        } else if (!SharedUtils.equalsNullable(this.key, this.map.i()[this.index])) {
            reset = true;
        }

        if (reset) {
            Object marker = CompactHashMap.a0;
            this.index = this.map.d(this.key);
        }
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        Map delegate = this.map.b();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        // An absent key reads as null.
        return this.index == -1 ? null : this.map.j()[this.index];
    }

    @Override
    public Object setValue(Object value) {
        Map delegate = this.map.b();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        refreshIndex();
        if (this.index == -1) {
            // If the key has been removed, put inserts it again and null is returned as the
            // previous value.
            this.map.put(this.key, value);
            return null;
        }
        // The old value is read before it is overwritten, so it can be returned as
        // Map.Entry.setValue requires.
        Object oldValue = this.map.j()[this.index];
        this.map.j()[this.index] = value;
        return oldValue;
    }
}
