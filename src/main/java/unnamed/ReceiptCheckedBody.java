package unnamed;

import kotlinx.serialization.KSerializer;

/** ReceiptCheckedBody, as its serializer ReceiptCheckedBodySerializer reads and writes it. */
public final class ReceiptCheckedBody {
    public final String orderId;
    public final String note;
    public final boolean printed;

    public ReceiptCheckedBody(int seen, String orderId, String note, boolean printed) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, ReceiptCheckedBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        if ((seen & 4) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
        this.printed = printed;
    }

    public static KSerializer serializer() {
        return ReceiptCheckedBodySerializer.INSTANCE;
    }
}
