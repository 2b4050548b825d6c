package unnamed;

import kotlin.LazyKt;

@wf6
public enum RequestStatus {
    PENDING,
    IN_PROGRESS,
    ISSUED,
    FAILED,
    NEEDS_REVIEW;

    public static final RequestStatusCompanion Companion = new RequestStatusCompanion();

    public static final z24 serializer;

    static {
        SerializerFactory factory = new SerializerFactory(16);
        serializer = LazyKt.lazy(h64.PUBLICATION, factory);
    }
}
