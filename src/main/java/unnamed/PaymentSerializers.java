/*
 * Hands out the single shared PaymentSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {
   /** Returns the generated serializer. */
   public final KSerializer serializer() {
      return PaymentSerializer.INSTANCE;
   }
}
