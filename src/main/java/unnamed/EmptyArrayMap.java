/*
 * TagBag backed by an Android ArrayMap; create supplies a new, empty map on each call.
 */
package unnamed;

import android.util.ArrayMap;

public final class EmptyArrayMap extends TagBag {

    public static EmptyArrayMap create() {
        return new EmptyArrayMap(new ArrayMap());
    }

    public EmptyArrayMap(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
