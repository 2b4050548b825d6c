package unnamed;

public final class SerializerHolder7 {
    public final df3 serializer() {
        return (df3) CacheControlMode.publicationSpec.getValue();
    }
}
