/*
 * Returns the serializer that CacheControlMode holds lazily, building it on the first call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CacheControlModeSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) CacheControlMode.publicationSpec.getValue();
    }
}
