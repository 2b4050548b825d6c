package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** GetKioskPairingStatusPendingResponse, as its serializer KioskPairingStatusPendingResponseSerializer reads and writes it. */
public final class GetKioskPairingStatusPendingResponse {
    public static final LeafSerializerHolder Companion = new LeafSerializerHolder();
    public static final Lazy[] SERIALIZERS;
    public final PendingStatus status;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        SERIALIZERS = new Lazy[]{LazyKt.lazy(mode, () -> PendingStatus.serializer())};
    }

    public GetKioskPairingStatusPendingResponse(int seen, PendingStatus status) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, KioskPairingStatusPendingResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
    }

    public static KSerializer serializer() {
        return KioskPairingStatusPendingResponseSerializer.INSTANCE;
    }
}
