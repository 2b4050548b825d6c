/*
 * Adds child-serializer accessors to KSerializer. The default accessor returns the shared empty
 * serializer array, and implementers must supply childSerializers themselves.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public interface ChildSerializerProvider extends KSerializer {
    default KSerializer[] defaultChildSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    KSerializer[] childSerializers();
}
