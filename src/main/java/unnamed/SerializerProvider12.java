package unnamed;

public final class SerializerProvider12 {
    public final TypeSerializer serializer() {
        return GeneratedSerializer12.INSTANCE;
    }
}
