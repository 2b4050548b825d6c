/*
 * Hands out the single shared TaxSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TaxSerializers {
    /** Returns the generated serializer. */
    public final KSerializer serializer() {
        return TaxSerializer.INSTANCE;
    }
}
