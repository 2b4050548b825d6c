/*
 * Wraps a KeyedStore with a tag string, which defaults to the store's name.
 */
package unnamed;

public final class TaggedMap {
    public final KeyedStore map;
    public final String tag;

    public TaggedMap(KeyedStore delegate, String tag) {
        this.map = delegate;
        this.tag = tag;
    }

    /**
     * Stores the value only when the key maps to null. Returns null when it stored or the existing
     * value equals the new one; otherwise returns the conflicting existing value.
     */
    public final Object putIfAbsent(Object key, Object value) {
        KeyedStore map = this.map;
        Object result = map.get(key);
        if (result == null) {
            map.store(key, value);
            return null;
        } else {
            if (result.equals(value)) {
                return null;
            } else {
                return result;
            }
        }
    }

    public TaggedMap(KeyedStore map) {
        this(map, map.name);
    }
}
