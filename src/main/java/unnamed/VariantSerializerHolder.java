/*
 * Returns the value of VariantSerializers.serializer, cast to KSerializer, on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class VariantSerializerHolder {
   
   public final KSerializer serializer() {
      return (KSerializer)VariantSerializers.serializer.getValue();
   }
}
