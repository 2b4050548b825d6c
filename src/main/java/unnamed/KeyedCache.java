/*
 * Holds one raw HashMap; the field is final, but the map's contents stay mutable.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedCache {
    public final HashMap entries = new HashMap();
}
