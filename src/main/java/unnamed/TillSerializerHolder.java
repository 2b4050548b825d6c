package unnamed;

public final class TillSerializerHolder {
   public final KSerializer serializer() {
      return TillSerializer.INSTANCE;
   }
}
