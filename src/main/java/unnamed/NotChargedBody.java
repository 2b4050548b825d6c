package unnamed;

import kotlinx.serialization.KSerializer;

/** NotChargedBody, as its serializer NotChargedBodySerializer reads and writes it. */
public final class NotChargedBody {
    public final String orderId;
    public final String note;

    public NotChargedBody(String orderId, int seen, String note) {
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, NotChargedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        if ((seen & 2) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }

    public static KSerializer serializer() {
        return NotChargedBodySerializer.INSTANCE;
    }
}
