package unnamed;

import kotlinx.serialization.KSerializer;

/** QuickRestoAddItemModifier, as its serializer QuickRestoAddItemModifierSerializer reads and writes it. */
public final class QuickRestoAddItemModifier {
    public final int modifierId;
    public final int quantity;

    public QuickRestoAddItemModifier(int seen, int modifierId, int quantity) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, QuickRestoAddItemModifierSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.modifierId = modifierId;
        this.quantity = quantity;
    }

    public static KSerializer serializer() {
        return QuickRestoAddItemModifierSerializer.INSTANCE;
    }
}
