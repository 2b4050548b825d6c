/*
 * Serializable enum of chargeback reasons, each carrying a lowercase snake_case code that toString
 * returns instead of the constant name.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum ChargebackReason {
    OUTCOME_UNKNOWN("outcome_unknown"),
    AMOUNT_MISMATCH("amount_mismatch"),
    PAYMENT_TYPE_MISSING("payment_type_missing"),
    INCOMPLETE_EVIDENCE("incomplete_evidence"),
    CONFIRMED_AFTER_ABANDON("confirmed_after_abandon"),
    DUPLICATE_CHARGE("duplicate_charge"),
    TILL_ORDER_DELETED("till_order_deleted");

    public final String code;

    public static final ChargebackReasonCompanion Companion = new ChargebackReasonCompanion();
    /**
     * The serializer is built on first access; PUBLICATION mode lets concurrent first callers each
     * run the factory, but only one result is kept.
     */
    public static final Lazy serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7));

    ChargebackReason(String code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return this.code;
    }
}
