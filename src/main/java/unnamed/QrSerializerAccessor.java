package unnamed;

public final class QrSerializerAccessor {
   public final KSerializer serializer() {
      return (KSerializer)KioskTerminalPaymentSerializer.INSTANCE;
   }
}
