package unnamed;

public final class ReceiptSerializerHolder {
   public final KSerializer serializer() {
      return ReceiptSerializerImpl.INSTANCE;
   }
}
