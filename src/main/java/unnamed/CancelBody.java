package unnamed;

import kotlinx.serialization.KSerializer;

/** CancelBody, as its serializer CancelBodySerializer reads and writes it. */
public final class CancelBody {
    public final String orderId;
    public final String reason;

    public CancelBody(String orderId, int seen, String reason) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CancelBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        this.reason = reason;
    }

    public static KSerializer serializer() {
        return CancelBodySerializer.INSTANCE;
    }
}
