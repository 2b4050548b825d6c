/*
 * Hands out the single shared PaymentSerializer instance on every call.
 */
package unnamed;

public final class PaymentSerializers {
   /** Returns the generated serializer. */
   public final TypeSerializer serializer() {
      return PaymentSerializer.INSTANCE;
   }
}
