/*
 * Hands out the single KioskCounterOrderReceiptSerializer instance, so every call returns the same
 * object.
 */
package unnamed;

public final class SerializerProvider {
   public final df3 serializer() {
      return KioskCounterOrderReceiptSerializer.INSTANCE;
   }
}
