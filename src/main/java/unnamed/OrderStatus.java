/*
 * Lists the sixteen order states, each tagged with a Finality phase: DRAFT alone is START,
 * NEEDS_RESOLUTION alone is PARKED, five states are FINAL and the other nine are LIVE.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public enum OrderStatus {

    DRAFT(Finality.START),
    ORDER_SENDING(Finality.LIVE),
    ORDER_REFUSED(Finality.FINAL),
    AWAITING_PAYMENT(Finality.LIVE),
    COUNTER(Finality.FINAL),
    WAITING_FOR_TILL(Finality.LIVE),
    RECEIPT_PRINTING(Finality.LIVE),
    TERMINAL_STARTING(Finality.LIVE),

    ON_TERMINAL(Finality.LIVE),
    CANCELLING(Finality.LIVE),
    CONFIRMING(Finality.LIVE),
    RECEIPT_AFTER_PAY(Finality.LIVE),
    PAID(Finality.FINAL),
    ABANDONED(Finality.FINAL),
    NEEDS_RESOLUTION(Finality.PARKED),
    RESOLVED(Finality.FINAL);

    public static final ValueSerializerHolder Companion = new ValueSerializerHolder();

    public static final kotlin.Lazy lazySerializer;

    public final Finality phase;

    OrderStatus(final Finality value) {
        this.phase = value;
    }

    static {
        // PUBLICATION mode lets racing threads run the initializer at the same time but keeps only
        // the first value stored.
        lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EngineEnumSerializers(11));
    }
}
