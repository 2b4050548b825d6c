/*
 * Its only method, serializer(), returns the shared KioskCardDesignSerializer.INSTANCE object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StatusSerializerHolder {
    public final KSerializer serializer() {
        return KioskCardDesignSerializer.INSTANCE;
    }
}
