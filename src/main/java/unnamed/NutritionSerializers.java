/*
 * Returns LinkedModelSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class NutritionSerializers {
    public final ValueSerializer serializer() {
        return LinkedModelSerializer.INSTANCE;
    }
}
