/*
 * Returns the shared QuickRestoProductSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class QuickRestoProductSerializerCompanion {

    public final KSerializer serializer() {
        return QuickRestoProductSerializer.INSTANCE;
    }
}
