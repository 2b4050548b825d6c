/*
 * Returns the shared CartNutritionSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CartNutritionSerializerHolder {
    public final KSerializer serializer() {
        return CartNutritionSerializer.INSTANCE;
    }
}
