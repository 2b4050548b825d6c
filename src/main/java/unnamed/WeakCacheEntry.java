/*
 * Holds three fixed values: a weakly held object, a map of values, and a creation time as a long.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
    public final WeakReference reference;
    public final Map values;
    public final long createdAt;

    public WeakCacheEntry(WeakReference reference, Map values, long createdAt) {
        this.reference = reference;
        this.values = values;
        this.createdAt = createdAt;
    }
}
