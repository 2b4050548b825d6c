/*
 * Returns the serializer held lazily in TierSerializers, creating it on the first call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TierSerializer {
   public final KSerializer serializer() {
      return (KSerializer)TierSerializers.serializerLazy.getValue();
   }
}
