/*
 * Returns the single PostKioskUnpairResponseSerializer instance whenever a serializer is
 * requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PostKioskUnpairResponseSerializerHolder {
    public final KSerializer serializer() {
        return PostKioskUnpairResponseSerializer.INSTANCE;
    }
}
