package unnamed;

public final class SerializerProvider6 {
    public final KSerializer serializer() {
        return SerializerHolder2.INSTANCE;
    }
}
