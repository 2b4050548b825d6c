package unnamed;

public final class ItemSerializerAccessor {
    /**
     * Always returns the shared ItemSerializer instance, so nothing is created per call.
     */
    public final rs2 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
