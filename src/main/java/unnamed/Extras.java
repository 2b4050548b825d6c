/*
 * Holds a map of extra data and compares, hashes and prints itself by that map alone; EMPTY is
 * built once, at class load, from a new empty LinkedHashMap passed through DelayHelper.wrap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Extras {
    public static final Extras EMPTY;
    public final Map data;

    public Extras(Map map) {
        // Stores the map reference as given, without copying it.
        this.data = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras extras = (Extras) obj;
        if (!Intrinsics.areEqual(this.data, extras.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.data + ")";
    }
    static {
        LinkedHashMap map = new LinkedHashMap();
        EMPTY = new Extras(DelayHelper.wrap(map));
    }
}
