package unnamed;

import kotlinx.serialization.KSerializer;

/** OrderItemModifier's companion: its serializer. */
public final class OrderItemModifierCompanion {
    public final KSerializer serializer() {
        return OrderItemModifierSerializer.INSTANCE;
    }
}
