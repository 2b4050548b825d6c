/*
 * Returns the serializer LazySerializerOwner creates lazily on first request.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerAccessor {
   public final KSerializer serializer() {
      return (KSerializer)LazySerializerOwner.serializer.getValue();
   }
}
