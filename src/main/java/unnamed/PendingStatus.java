package unnamed;

@Serializable2
public enum PendingStatus {
    PENDING;

    public static final PendingStatusCompanion Companion = new PendingStatusCompanion();

    public static final LazyValue lazyInstance;

    static {
        LazyInitializer initializer = new LazyInitializer(18);
        lazyInstance = AppUtils.createDecayState(LazyMode.PUBLICATION, initializer);
    }

    PendingStatus() {
    }
}
