/*
 * Returns the shared KioskTerminalPaymentSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class QrSerializerAccessor {
   public final KSerializer serializer() {
      return (KSerializer)KioskTerminalPaymentSerializer.INSTANCE;
   }
}
