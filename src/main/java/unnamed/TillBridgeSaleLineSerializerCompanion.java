/*
 * Hands out the single shared sale line serializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TillBridgeSaleLineSerializerCompanion {
    public final KSerializer serializer() {
        return TillBridgeSaleLineSerializer.INSTANCE;
    }
}
