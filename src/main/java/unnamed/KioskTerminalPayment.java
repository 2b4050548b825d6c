package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** A terminal payment as the server reports it, read and written by KioskTerminalPaymentSerializer. */
public final class KioskTerminalPayment {
    public static final QrSerializerAccessor Companion = new QrSerializerAccessor();
    public static final Lazy[] serializers;
    public final PaymentStatus status;
    public final TerminalReviewReason reviewReason;
    public final KioskTerminalPaymentOrderStatus orderStatus;
    public final KioskTerminalPaymentStatus paymentState;
    public final TerminalReceipt terminalReceipt;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, () -> PaymentStatus.serializer()),
                LazyKt.lazy(mode, () -> TerminalReviewReason.serializer()),
                LazyKt.lazy(mode, () -> KioskTerminalPaymentOrderStatus.serializer()),
                LazyKt.lazy(mode, () -> KioskTerminalPaymentStatus.serializer()), null};
    }

    public KioskTerminalPayment(int seen, PaymentStatus status, TerminalReviewReason reviewReason, KioskTerminalPaymentOrderStatus orderStatus, KioskTerminalPaymentStatus paymentState, TerminalReceipt terminalReceipt) {
        if (31 != (seen & 31)) {
            SerializationErrors.throwMissingFieldException(seen, 31, KioskTerminalPaymentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        this.reviewReason = reviewReason;
        this.orderStatus = orderStatus;
        this.paymentState = paymentState;
        this.terminalReceipt = terminalReceipt;
    }

    public static KSerializer serializer() {
        return KioskTerminalPaymentSerializer.INSTANCE;
    }
}
