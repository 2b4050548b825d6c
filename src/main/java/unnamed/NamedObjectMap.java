/*
 * Keeps named objects in an OrderedMap, and compares and hashes by that map's contents alone.
 */
package unnamed;

public final class NamedObjectMap extends NamedObjectBase {
    public final OrderedMap map;

    public NamedObjectMap() {
        OrderedMapCompanion companion = OrderedMap.companion;
        map = new OrderedMap(false);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof NamedObjectMap && ((NamedObjectMap) obj).map.equals(this.map);
    }

    public final NamedObjectBase findByName(String name) {
        // The looked-up value is cast to NamedObjectBase, so a stored value of another type throws
        // ClassCastException.
        return (NamedObjectBase) this.map.get(name);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
