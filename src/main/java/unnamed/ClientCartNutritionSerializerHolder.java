/*
 * Returns the serializer held lazily in OrderStatusDto.cachedSerializer, which is built on first
 * access.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ClientCartNutritionSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) OrderStatusDto.cachedSerializer.getValue();
    }
}
