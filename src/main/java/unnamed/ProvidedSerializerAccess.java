package unnamed;

public final class ProvidedSerializerAccess {
    public final KSerializer serializer() {
        return ProvidedSerializerAccessor.instance;
    }
}
