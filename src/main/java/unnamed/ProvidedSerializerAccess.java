/*
 * Returns the serializer held in ProvidedSerializerAccessor.instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProvidedSerializerAccess {
    public final KSerializer serializer() {
        return ProvidedSerializerAccessor.instance;
    }
}
