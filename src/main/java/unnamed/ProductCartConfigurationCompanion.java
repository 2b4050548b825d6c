package unnamed;

import kotlinx.serialization.KSerializer;

/** ProductCartConfiguration's companion: its serializer. */
public final class ProductCartConfigurationCompanion {
    public final KSerializer serializer() {
        return ProductCartConfigurationSerializer.INSTANCE;
    }
}
