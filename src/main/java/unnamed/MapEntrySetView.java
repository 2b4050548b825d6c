/*
 * Read-only set view over a q45 map whose behaviour depends on kind: 0 treats elements as
 * Map.Entry pairs, any other value treats them as keys. a() returns the map's S field, contains()
 * delegates to get/containsKey, and iterator() starts an x45 from the map's R with eight wa7 slots
 * tagged by kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends i2 implements wi2 {
    public final int kind;
    public final q45 map;
    public MapEntrySetView(q45 map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int a() {
        int n;
        // Both branches read the same field, so the result of a() does not depend on kind.
        switch (kind) {
            case 0: {
                q45 entriesMap = map;
                entriesMap.getClass();
                n = entriesMap.S;
                break;
            }
            default: {
                q45 keysMap = map;
                keysMap.getClass();
                n = keysMap.S;
                break;
            }
        }
        return n;
    }

    @Override
    public final boolean contains(Object element) {
        boolean result;
        switch (kind) {
            case 0: {
                result = false;
                // Non-entry elements are never members in entry mode.
                if (!(element instanceof Map.Entry)) break;
                Map.Entry entry = (Map.Entry) element;
                Object value = map.get(entry.getKey());
                // A null lookup is ambiguous, so an entry with a null value matches only if the
                // key is present: (k, null) matches only when containsKey(k) is true.
                if (value != null) {
                    result = value.equals(entry.getValue());
                    break;
                }
                if (entry.getValue() != null) break;
                Object key = entry.getKey();
                result = map.containsKey(key);
                break;
            }
            default: {
                result = map.containsKey(element);
            }
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                ua7 root = map.R;
                // The eight path slots get wa7(0) here and wa7(1) in the other branch; that tag is
                // the only difference between the two iterators.
                va7[] path = new va7[8];
                int n2 = 0;
                while (n2 < 8) {
                    path[n2] = new wa7(0);
                    ++n2;
                }
                return new x45(root, path);
            }
        }
        ua7 root = map.R;
        va7[] path = new va7[8];
        int n2 = 0;
        while (n2 < 8) {
            path[n2] = new wa7(1);
            ++n2;
        }
        return new x45(root, path);
    }
}
