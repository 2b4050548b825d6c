/*
 * Returns the shared CartNutritionSerializer instance.
 */
package unnamed;

public final class SerializerHolder {
    public final df3 serializer() {
        return CartNutritionSerializer.INSTANCE;
    }
}
