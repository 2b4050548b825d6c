package unnamed;

public final class StepSerializerProvider {
    /**
     * Returns the shared StepSerializer.INSTANCE; nothing new is created per call.
     */
    public final KSerializer serializer() {
        return StepSerializer.INSTANCE;
    }
}
