/*
 * Supplies the ReceiptSerializerImpl singleton, and every call returns that same instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ReceiptSerializerHolder {
   public final KSerializer serializer() {
      return ReceiptSerializerImpl.INSTANCE;
   }
}
