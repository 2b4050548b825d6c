/*
 * Returns ModelSerializer.INSTANCE as the serializer, whatever this instance holds.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CartReferenceSerializers {
    public final KSerializer serializer() {
        return NestedVariantModifierSelectionSerializer.INSTANCE;
    }
}
