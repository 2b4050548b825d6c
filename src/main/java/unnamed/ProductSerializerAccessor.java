package unnamed;

public final class ProductSerializerAccessor {
   public final KSerializer serializer() {
      return (KSerializer)ProductSerializer.INSTANCE;
   }
}
