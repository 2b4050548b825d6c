package unnamed;

public final class VariantSerializerHolder {
   
   public final KSerializer serializer() {
      return (KSerializer)VariantSerializers.serializer.getValue();
   }
}
