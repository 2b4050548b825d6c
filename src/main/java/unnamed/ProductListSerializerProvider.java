package unnamed;

import kotlinx.serialization.KSerializer;

/** QuickRestoProductList's companion: its serializer. */
public final class ProductListSerializerProvider {
    public final KSerializer serializer() {
        return ProductListSerializer.INSTANCE;
    }
}
