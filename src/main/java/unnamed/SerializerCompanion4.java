/*
 * Provides ResponseSerializer.INSTANCE as the KSerializer for this companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion4 {
    public final KSerializer serializer() {
        return ResponseSerializer.INSTANCE;
    }
}
