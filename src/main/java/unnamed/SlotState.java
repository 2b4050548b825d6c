package unnamed;

@SerialType
public enum SlotState {
    NONE,
    ATTACHED,
    RESERVED,
    PENDING;

    public static final SlotStateCompanion Companion = new SlotStateCompanion();

    /**
     * PUBLICATION lets several threads build the serializer at once, and the first result is kept.
     */
    public static final Lazy2 LAZY_INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12));

    SlotState() {
    }
}
