package unnamed;

import kotlinx.serialization.KSerializer;

/** CartItem's companion: its serializer. */
public final class CartItemCompanion {
    public final KSerializer serializer() {
        return CartItemSerializer.INSTANCE;
    }
}
