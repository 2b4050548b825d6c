package unnamed;

public final class SerializerHolder6 {
    public final df3 serializer() {
        return Holder6Serializer.INSTANCE;
    }
}
