package unnamed;

public final class TrackSerializerHolder {
   public final KSerializer serializer() {
      return TrackSerializer.INSTANCE;
   }
}
