package unnamed;

public final class LeafSerializerHolder {
   public final KSerializer serializer() {
      return KioskPairingStatusPendingResponseSerializer.INSTANCE;
   }
}
