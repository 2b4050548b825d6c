package unnamed;

public final class SerializerCompanion4 {
    /**
     * Always returns the same ResponseSerializer instance.
     */
    public final KSerializer serializer() {
        return ResponseSerializer.INSTANCE;
    }
}
