/*
 * Supplies the shared KioskPairingStatusPendingResponseSerializer instance, and every call returns
 * that same singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LeafSerializerHolder {
   public final KSerializer serializer() {
      return KioskPairingStatusPendingResponseSerializer.INSTANCE;
   }
}
