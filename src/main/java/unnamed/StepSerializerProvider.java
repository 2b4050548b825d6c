/*
 * Hands out the shared StepSerializer.INSTANCE, so every call returns the same serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class StepSerializerProvider {
    public final KSerializer serializer() {
        return StepSerializer.INSTANCE;
    }
}
