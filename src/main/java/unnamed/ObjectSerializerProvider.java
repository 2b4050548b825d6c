/*
 * Hands out the single KioskTerminalReceiptLineSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ObjectSerializerProvider {
    public final KSerializer serializer() {
        return KioskTerminalReceiptLineSerializer.INSTANCE;
    }
}
