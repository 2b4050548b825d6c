/*
 * Hands out the shared `SerializerHolder.INSTANCE` serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializer {
   public final KSerializer serializer() {
      return SerializerHolder.INSTANCE;
   }
}
