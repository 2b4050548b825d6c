/*
 * Returns the shared OwnerSerializer.INSTANCE singleton instead of creating a serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
   public final KSerializer serializer() {
      return OwnerSerializer.INSTANCE;
   }
}
