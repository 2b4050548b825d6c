/*
 * Gives callers the shared GeneratedSerializer instance as a df3.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return PostKioskOrderEventsResponseSerializer.INSTANCE;
    }
}
