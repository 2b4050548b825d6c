/*
 * Hands out the single KioskCounterOrderReceiptSerializer instance, so every call returns the same
 * object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   public final KSerializer serializer() {
      return KioskCounterOrderReceiptSerializer.INSTANCE;
   }
}
