/*
 * Returns LinkedModelSerializer.INSTANCE as the serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NutritionSerializers {
    public final KSerializer serializer() {
        return LinkedModelSerializer.INSTANCE;
    }
}
