/*
 * Returns the serializer held in ProvidedSerializerInstance.instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProvidedSerializer {
    public final KSerializer serializer() {
        return ProvidedSerializerInstance.instance;
    }
}
