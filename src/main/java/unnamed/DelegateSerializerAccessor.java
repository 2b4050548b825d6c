/*
 * Returns the serializer held lazily by DelegateSerializers, which is initialised on first access.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DelegateSerializerAccessor {
   public final KSerializer serializer() {
      return (KSerializer)DelegateSerializers.lazySerializer.getValue();
   }
}
