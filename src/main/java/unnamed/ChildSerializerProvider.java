package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface GeneratedSerializer extends KSerializer {
    /**
     * Returns the shared empty array, so implementations need not override this.
     */
    default KSerializer[] defaultChildSerializers() {
        return CollectionOps.EMPTY_SERIALIZERS;
    }

    KSerializer[] childSerializers();
}
