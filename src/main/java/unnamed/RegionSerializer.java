package unnamed;

public final class RegionSerializer {
   public final KSerializer serializer() {
      return (KSerializer)RegionSerializerHolder.serializerLazy.getValue();
   }
}
