/*
 * Returns GetKioskOrderResponseSerializer's single shared instance as the order response
 * serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class GetKioskOrderResponseCompanion {

    public final KSerializer serializer() {
        return GetKioskOrderResponseSerializer.INSTANCE;
    }
}
