package unnamed;

public final class SerializerHolder9 {
    public final df3 serializer() {
        return Holder9Serializer.INSTANCE;
    }
}
