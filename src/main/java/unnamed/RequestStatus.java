package unnamed;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@wf6
public enum RequestStatus {
    PENDING,
    IN_PROGRESS,
    ISSUED,
    FAILED,
    NEEDS_REVIEW;

    public static final RequestStatusCompanion Companion = new RequestStatusCompanion();

    public static final Lazy serializer;

    static {
        SerializerFactory factory = new SerializerFactory(16);
        serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
    }
}
