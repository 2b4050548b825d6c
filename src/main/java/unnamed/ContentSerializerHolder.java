/*
 * Supplies the shared ClientCartItemSerializer instance as this holder's kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder {
    public final KSerializer serializer() {
        return ClientCartItemSerializer.INSTANCE;
    }
}
