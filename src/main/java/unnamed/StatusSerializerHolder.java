package unnamed;

public final class StatusSerializerHolder {
    /**
     * Returns the same KioskCardDesignSerializer instance on every call.
     */
    public final rs2 serializer() {
        return KioskCardDesignSerializer.INSTANCE;
    }
}
