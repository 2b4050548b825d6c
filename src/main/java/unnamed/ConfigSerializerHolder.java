/*
 * Supplies the shared ClientCartLoyaltySerializer instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
    public final KSerializer serializer() {
        return ClientCartLoyaltySerializer.INSTANCE;
    }
}
