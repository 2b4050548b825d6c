/*
 * Exposes an interleaved key/value array as a read-only entry set. Entry i is built on demand from
 * array slot 2i (the key) and slot 2i+1 (the value), and the size comes from the backing's count.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayMapEntrySet extends AbstractSetView {
    public final ArrayMapBacking backing;

    public ArrayMapEntrySet(ArrayMapBacking arrayMapBacking) {
        this.backing = arrayMapBacking;
    }

    @Override
    public final boolean isDisabled() {
        return true;
    }

    @Override
    public final Object get(int i) {
        ArgChecks.checkElementIndex(i, this.backing.size);
        ArrayMapBacking arrayMapBacking = this.backing;
        // For example, i = 1 reads the key from slot 2 and the value from slot 3. A null at either
        // slot throws NullPointerException instead of producing an entry.
        Object obj = arrayMapBacking.keysAndValues[i * 2];
        Objects.requireNonNull(obj);
        Object obj2 = arrayMapBacking.keysAndValues[(i * 2) + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.backing.size;
    }
}
