/*
 * Returns the shared OwnerSerializer.INSTANCE singleton instead of creating a serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class OwnerSerializerAccessor {
   public final KSerializer serializer() {
      return OwnerSerializer.INSTANCE;
   }
}
