/*
 * Returns the serializer held lazily by RegionSerializerHolder, creating it on the first call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class RegionSerializer {
   public final KSerializer serializer() {
      return (KSerializer)RegionSerializerHolder.serializerLazy.getValue();
   }
}
