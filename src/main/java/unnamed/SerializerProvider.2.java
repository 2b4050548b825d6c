package unnamed;

public final class SerializerProvider {
    public final df3 serializer() {
        return (df3) LazySerializerHolder.lazySerializer.getValue();
    }
}
