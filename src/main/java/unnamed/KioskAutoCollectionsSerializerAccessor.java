/*
 * Returns the serializer held in KioskAutoCollectionsStatus's cached lazy value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskAutoCollectionsSerializerAccessor {

    public final KSerializer serializer() {
        return (KSerializer) KioskAutoCollectionsStatus.cachedSerializer.getValue();
    }
}
