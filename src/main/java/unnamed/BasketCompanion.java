package unnamed;

public final class BasketCompanion {
    /**
     * Always returns the one shared serializer instance.
     */
    public final KSerializer serializer() {
        return BasketSerializer.INSTANCE;
    }
}
