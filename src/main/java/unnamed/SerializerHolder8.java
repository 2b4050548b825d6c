package unnamed;

public final class SerializerHolder8 {
    public final df3 serializer() {
        return Holder8Serializer.INSTANCE;
    }
}
