/*
 * Returns the shared CartNutritionSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return CartNutritionSerializer.INSTANCE;
    }
}
