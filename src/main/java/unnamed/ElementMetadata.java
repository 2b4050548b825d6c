/*
 * A named result with its raw bytes, extension points and format, plus a map of extra metadata
 * keyed by ResultMetadataType that is created only when first needed.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class ElementMetadata {
    public final String name;
    public final byte[] data;
    public PointMarker[] extensions;
    public final ElementFormat parser;
    public Map extras;

    public ElementMetadata(String name, byte[] data, PointMarker[] extensions, ElementFormat parser, int reserved) {
        this.name = name;
        this.data = data;
        this.extensions = extensions;
        this.parser = parser;
        this.extras = null;
    }

    /**
     * A null map is ignored. With no map yet, the given map object itself is stored, so later
     * putExtra calls write into it. Otherwise its entries are copied in, and equal keys take the
     * new values.
     */
    public final void mergeExtras(Map map) {
        if (map != null) {
            Map current = this.extras;
            if (current == null) {
                this.extras = map;
                return;
            }
            current.putAll(map);
        }
    }

    public final void putExtra(ResultMetadataType resultMetadataType, Object object) {
        if (this.extras == null) {
            this.extras = new EnumMap<>(ResultMetadataType.class);
        }
        this.extras.put(resultMetadataType, object);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public ElementMetadata(String name, byte[] data, PointMarker[] extensions, ElementFormat parser) {
        this(name, data, extensions, parser, 0);
        System.currentTimeMillis();
    }
}
