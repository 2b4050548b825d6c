package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum PendingStatus {
    PENDING;

    public static final PendingStatusCompanion Companion = new PendingStatusCompanion();

    public static final LazyValue lazyInstance;

    static {
        LazyInitializer initializer = new LazyInitializer(18);
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    PendingStatus() {
    }
}
