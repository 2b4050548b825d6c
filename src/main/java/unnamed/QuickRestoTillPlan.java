/*
 * Immutable value describing a till order plan: delivery and reference ids, table, order lines,
 * expected total in minor units, payment and fiscal data, and a deadline. Instances come from the
 * serialization constructor, which validates a presence bitmask before assigning fields. The
 * companion serializers are held lazily in static fields. Equality, hashing and toString cover all
 * twelve fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class QuickRestoTillPlan {
    public static final QuickRestoTillPlanCompanion Companion = new QuickRestoTillPlanCompanion();
    /**
     * One lazy slot per property in declaration order. Only slot 6, the lines list, needs one, and
     * it is created in publication mode.
     */
    public static final Lazy[] childSerializers;
    public static final Lazy cachedSerializer;
    public final String provider;
    public final String deliveryId;
    public final String reference;
    public final int instructionVersion;
    public final int tableId;
    public final String closeBy;
    public final List lines;
    public final String comment;
    public final long expectedTotalMinor;
    public final PaymentInfo payment;
    public final TillOrderFiscal fiscal;
    public final String deadlineAt;

    static {
        ChildSerializerInitializer initializer = new ChildSerializerInitializer(0);
        childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null, null, null, null, null};
        cachedSerializer = LazyKt.lazy(() -> QuickRestoTillPlanSerializer.INSTANCE);
    }

    /**
     * seen is a bitmask of the fields present in the input, from bit 0 for provider through
     * bit 11 for deadlineAt.
     */
    public QuickRestoTillPlan(int seen, String provider, String deliveryId, String reference, int instructionVersion, int tableId, String closeBy, List lines, String comment, long expectedTotalMinor, PaymentInfo payment, TillOrderFiscal fiscal, String deadlineAt) {
        // 4094 covers bits 1 to 11, so every field except provider is required. For example, a
        // mask of 4094 passes and provider takes its default, while 4092 lacks bit 1 (deliveryId)
        // and fails.
        if (4094 != (seen & 4094)) {
            // Reports which required bits are absent, using this type's descriptor.
            SerializationErrors.throwMissingFieldException(seen, 4094, QuickRestoTillPlanSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // provider is the only optional field, and it falls back to a fixed string when bit 0 is
        // clear.
        if ((seen & 1) == 0) {
            this.provider = "quickresto";
        } else {
            this.provider = provider;
        }
        this.deliveryId = deliveryId;
        this.reference = reference;
        this.instructionVersion = instructionVersion;
        this.tableId = tableId;
        this.closeBy = closeBy;
        this.lines = lines;
        this.comment = comment;
        this.expectedTotalMinor = expectedTotalMinor;
        this.payment = payment;
        this.fiscal = fiscal;
        this.deadlineAt = deadlineAt;
    }

    public final boolean isTerminalOrCashPayment() {
        // True only when the payment method equals one of the two codes checked here; any other
        // code gives false.
        return Intrinsics.areEqual(this.payment.method, "terminal_card") || Intrinsics.areEqual(this.payment.method, "cash");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickRestoTillPlan)) {
            return false;
        }
        QuickRestoTillPlan plan = (QuickRestoTillPlan) other;
        // Compares fields in declaration order and returns at the first difference.
        if (!Intrinsics.areEqual(this.provider, plan.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryId, plan.deliveryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reference, plan.reference)) {
            return false;
        }
        if (this.instructionVersion != plan.instructionVersion) {
            return false;
        }
        if (this.tableId != plan.tableId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closeBy, plan.closeBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lines, plan.lines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, plan.comment)) {
            return false;
        }
        if (this.expectedTotalMinor != plan.expectedTotalMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, plan.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscal, plan.fiscal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deadlineAt, plan.deadlineAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Relies on every reference field being non-null, since each one is dereferenced. Each
        // step adds the next field's hash and multiplies by 31, and deadlineAt is added last
        // without multiplying.
        int result = this.provider.hashCode() * 31;
        result = (this.deliveryId.hashCode() + result) * 31;
        result = (this.reference.hashCode() + result) * 31;
        result = (Integer.hashCode(this.instructionVersion) + result) * 31;
        result = (Integer.hashCode(this.tableId) + result) * 31;
        result = (this.closeBy.hashCode() + result) * 31;
        result = (this.lines.hashCode() + result) * 31;
        result = (this.comment.hashCode() + result) * 31;
        result = (Long.hashCode(this.expectedTotalMinor) + result) * 31;
        result = (this.payment.hashCode() + result) * 31;
        result = (this.fiscal.hashCode() + result) * 31;
        return this.deadlineAt.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "QuickRestoTillPlan(provider=" + this.provider + ", deliveryId=" + this.deliveryId + ", reference=" + this.reference + ", instructionVersion=" + this.instructionVersion + ", tableId=" + this.tableId + ", closeBy=" + this.closeBy + ", lines=" + this.lines + ", comment=" + this.comment + ", expectedTotalMinor=" + this.expectedTotalMinor + ", payment=" + this.payment + ", fiscal=" + this.fiscal + ", deadlineAt=" + this.deadlineAt + ")";
    }
}
