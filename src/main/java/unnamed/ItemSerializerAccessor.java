/*
 * Returns ItemSerializer.INSTANCE, the same singleton on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerAccessor {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
