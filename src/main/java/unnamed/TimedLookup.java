/*
 * Immutable holder of a layer, an entries map and a long timestamp; the map reference is stored as
 * given.
 */
package unnamed;

import java.util.Map;

public final class TimedLookup {
    public final RenderableLayer layer;
    public final Map entries;
    public final long timestamp;
    public TimedLookup(RenderableLayer layer, Map entries, long timestamp) {
        this.layer = layer;
        this.entries = entries;
        this.timestamp = timestamp;
    }
}
