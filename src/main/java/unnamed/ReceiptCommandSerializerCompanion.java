/*
 * Returns the shared ReceiptCommandSerializer.instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ReceiptCommandSerializerCompanion {
    public final KSerializer serializer() {
        return ReceiptCommandSerializer.instance;
    }
}
