/*
 * Holds one order's progress through a till as an immutable value: five identity elements (order
 * id, number, plan, host, creation time), then a step, till identifiers, line and payment
 * counters, sent flags and an outbox. Instances come from three places. The primary constructor
 * checks for nulls. A mask-based constructor, called by kotlinx.serialization, fills in defaults
 * for optional elements that are absent. copy rebuilds a run from an existing one field by field.
 * Element index n of the serial form lines up with bit 1<<n in both the seen mask and copy's keep
 * mask, and with slot n of childSerializers. equals, hashCode and toString all walk the same 28
 * fields in declaration order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Run record of a till order, serialized with kotlinx.serialization.
 */
@Serializable
public final class QuickRestoTillRun {
    /**
     * Shared static instance; static initializers run in textual order, so it exists before the
     * static block below fills childSerializers.
     */
    public static final QuickRestoTillRunCompanion Companion = new QuickRestoTillRunCompanion();

    /** Lazily created child serializers, indexed by element; null where none is needed. */
    public static final Lazy[] childSerializers;

    /**
     * Element 0 (bit 1), one of the five elements that must be present when decoding; copy always
     * takes it from the source run.
     */
    public final int orderId;

    /**
     * Element 1, required on decode; the primary constructor and copy reject null.
     */
    public final String orderNumber;

    /**
     * Element 2, required on decode and null-checked by the primary constructor and copy.
     */
    public final QuickRestoTillPlan plan;

    /**
     * Element 3, required and non-null in the same way as orderNumber.
     */
    public final String host;

    /**
     * Element 4, the last required element; it is also the fallback for updatedAtMillis when that
     * element is absent from decoded input.
     */
    public final long createdAtMillis;

    /**
     * Element 5. The primary constructor never lets it be null, it decodes to QuickRestoTillStep.ISSUED
     * when absent, and it is serialized through childSerializers slot 5.
     */
    public final QuickRestoTillStep step;

    /**
     * Element 6. It is not null-checked anywhere, so null is a legal value as well as the decode
     * default.
     */
    public final List ordersBeforeOpen;

    public final String tillOrderId;

    public final String guestGuid;

    public final String displayNumber;

    public final int landedLines;

    public final boolean lineInFlight;

    /**
     * Element 12, a boxed Long where null (the decode default) is distinct from zero.
     */
    public final Long tillTotalMinor;

    public final int paymentAttempt;

    public final Long paymentSentAtMillis;

    /**
     * Element 15, kept non-null; it decodes to EmptyList.INSTANCE when absent.
     */
    public final List earlierTransactions;

    public final String transactionGuid;

    public final boolean confirmSent;

    public final boolean terminalStartSent;
    public final boolean cardAsked;
    public final boolean receiptBeforeCardSent;
    public final boolean receiptReturnSent;

    /**
     * Element 22. copy has no parameter for it and sets it to true unless bit 4194304 of the keep
     * mask is set.
     */
    public final boolean kitchenSent;

    /**
     * Element 23; decodes to 0 when absent.
     */
    public final int sellCheckAttempts;

    public final Long sellCheckSentAtMillis;

    public final String reason;

    /**
     * Element 26, a non-null list whose items hasPendingOutbox reads as OutboxItem; it decodes to
     * EmptyList.INSTANCE when absent.
     */
    public final List outbox;

    /**
     * Element 27, the last one; it decodes to createdAtMillis rather than 0 when absent.
     */
    public final long updatedAtMillis;

    static {
        // Only elements 5, 6, 15 and 26 get serializer slots below; every other slot stays null.
        ChildSerializerInitializer initializer = new ChildSerializerInitializer(4);
        // With PUBLICATION, concurrent first reads may each run an initializer, but all threads
        // then see the single value that was stored first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The array has 28 slots, one per element, so index n must stay aligned with element n;
        // adding or reordering a field means shifting these entries to match.
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, initializer),
                LazyKt.lazy(mode, new ChildSerializerInitializer(5)), null, null, null, null, null,
                null, null, null, LazyKt.lazy(mode, new ChildSerializerInitializer(6)), null, null, null, null, null,
                null, null, null, null, null,
                LazyKt.lazy(mode, new ChildSerializerInitializer(7)), null};
    }

    public QuickRestoTillRun(int orderId,
              String orderNumber,
              QuickRestoTillPlan plan,
              String host,
              long createdAtMillis,
              QuickRestoTillStep step,
              List ordersBeforeOpen,
              String tillOrderId,
              String guestGuid,
              String displayNumber,
              int landedLines,
              boolean lineInFlight,
              Long tillTotalMinor,
              int paymentAttempt,
              Long paymentSentAtMillis,
              List earlierTransactions,
              String transactionGuid,
              boolean confirmSent,
              boolean terminalStartSent,
              boolean cardAsked,
              boolean receiptBeforeCardSent,
              boolean receiptReturnSent,
              boolean kitchenSent,
              int sellCheckAttempts,
              Long sellCheckSentAtMillis,
              String reason,
              List outbox,
              long updatedAtMillis) {
        // getClass() serves as a null check here: a null argument throws NullPointerException
        // before any field is assigned. Nullable fields such as ordersBeforeOpen and tillOrderId
        // are left unchecked.
        orderNumber.getClass();
        plan.getClass();
        host.getClass();
        step.getClass();
        earlierTransactions.getClass();
        outbox.getClass();
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.plan = plan;
        this.host = host;
        this.createdAtMillis = createdAtMillis;
        this.step = step;
        this.ordersBeforeOpen = ordersBeforeOpen;
        this.tillOrderId = tillOrderId;
        this.guestGuid = guestGuid;
        this.displayNumber = displayNumber;
        this.landedLines = landedLines;
        this.lineInFlight = lineInFlight;
        this.tillTotalMinor = tillTotalMinor;
        this.paymentAttempt = paymentAttempt;
        this.paymentSentAtMillis = paymentSentAtMillis;
        this.earlierTransactions = earlierTransactions;
        this.transactionGuid = transactionGuid;
        this.confirmSent = confirmSent;
        this.terminalStartSent = terminalStartSent;
        this.cardAsked = cardAsked;
        this.receiptBeforeCardSent = receiptBeforeCardSent;
        this.receiptReturnSent = receiptReturnSent;
        this.kitchenSent = kitchenSent;
        this.sellCheckAttempts = sellCheckAttempts;
        this.sellCheckSentAtMillis = sellCheckSentAtMillis;
        this.reason = reason;
        this.outbox = outbox;
        this.updatedAtMillis = updatedAtMillis;
    }

    // Deserialization constructor: bit n of seenMask tells whether element n was read.
    public QuickRestoTillRun(int seenMask, int orderId, String orderNumber, QuickRestoTillPlan plan, String host,
            long createdAtMillis, QuickRestoTillStep step, List ordersBeforeOpen, String tillOrderId, String guestGuid,
            String displayNumber, int landedLines, boolean lineInFlight, Long tillTotalMinor, int paymentAttempt,
            Long paymentSentAtMillis, List earlierTransactions, String transactionGuid, boolean confirmSent,
            boolean terminalStartSent, boolean cardAsked, boolean receiptBeforeCardSent, boolean receiptReturnSent,
            boolean kitchenSent, int sellCheckAttempts, Long sellCheckSentAtMillis, String reason, List outbox,
            long updatedAtMillis) {
        // Mask 31 covers bits 0 to 4, the five required elements. Example: seenMask 23 (bits 0, 1,
        // 2 and 4) gives 23 & 31 = 23, which is not 31, so decoding fails with bit 3, host,
        // reported missing.
        if (31 != (seenMask & 31)) {
            SerializationErrors.throwMissingFieldException(seenMask, 31, QuickRestoTillRunSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throw null then raises NullPointerException, so
            // no partly built run escapes.
            throw null;
        }
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.plan = plan;
        this.host = host;
        this.createdAtMillis = createdAtMillis;
        // From here each optional element n tests bit 1<<n and takes a default when absent. For
        // example, step (bit 32) becomes ISSUED, and counters and flags become 0 or false.
        this.step = (seenMask & 32) == 0 ? QuickRestoTillStep.ISSUED : step;
        this.ordersBeforeOpen = (seenMask & 64) == 0 ? null : ordersBeforeOpen;
        this.tillOrderId = (seenMask & 128) == 0 ? null : tillOrderId;
        this.guestGuid = (seenMask & 256) == 0 ? null : guestGuid;
        this.displayNumber = (seenMask & 512) == 0 ? null : displayNumber;
        this.landedLines = (seenMask & 1024) == 0 ? 0 : landedLines;
        this.lineInFlight = (seenMask & 2048) == 0 ? false : lineInFlight;
        this.tillTotalMinor = (seenMask & 4096) == 0 ? null : tillTotalMinor;
        this.paymentAttempt = (seenMask & 8192) == 0 ? 0 : paymentAttempt;
        this.paymentSentAtMillis = (seenMask & 16384) == 0 ? null : paymentSentAtMillis;
        // Absent list elements become EmptyList.INSTANCE rather than null, because hashCode and
        // hasPendingOutbox call methods on these lists without a null test.
        this.earlierTransactions = (seenMask & 32768) == 0 ? CollectionsKt.emptyList() : earlierTransactions;
        this.transactionGuid = (seenMask & 65536) == 0 ? null : transactionGuid;
        this.confirmSent = (seenMask & 131072) == 0 ? false : confirmSent;
        this.terminalStartSent = (seenMask & 262144) == 0 ? false : terminalStartSent;
        this.cardAsked = (seenMask & 524288) == 0 ? false : cardAsked;
        this.receiptBeforeCardSent = (seenMask & 1048576) == 0 ? false : receiptBeforeCardSent;
        this.receiptReturnSent = (seenMask & 2097152) == 0 ? false : receiptReturnSent;
        this.kitchenSent = (seenMask & 4194304) == 0 ? false : kitchenSent;
        this.sellCheckAttempts = (seenMask & 8388608) == 0 ? 0 : sellCheckAttempts;
        this.sellCheckSentAtMillis = (seenMask & 16777216) == 0 ? null : sellCheckSentAtMillis;
        this.reason = (seenMask & 33554432) == 0 ? null : reason;
        this.outbox = (seenMask & 67108864) == 0 ? CollectionsKt.emptyList() : outbox;
        // Example: input with createdAtMillis 1000 and no updatedAtMillis element yields
        // updatedAtMillis 1000.
        this.updatedAtMillis = (seenMask & 134217728) == 0 ? createdAtMillis : updatedAtMillis;
    }

    // A set bit in i keeps the source run's value for that field; kitchenSent otherwise becomes true.
    public static QuickRestoTillRun copy(QuickRestoTillRun copy, QuickRestoTillStep step, ArrayList ordersBeforeOpen, String tillOrderId, String guestGuid, String displayNumber, int landedLines, boolean lineInFlight, Long tillTotalMinor, int paymentAttempt, Long paymentSentAtMillis, ArrayList earlierTransactions, String transactionGuid, boolean confirmSent, boolean terminalStartSent, boolean cardAsked, boolean receiptBeforeCardSent, boolean receiptReturnSent, int sellCheckAttempts, Long sellCheckSentAtMillis, String reason, ArrayList outbox, long updatedAtMillis, int i) {
        // Elements 0 to 4 are always taken from the source, so bits 0 to 4 of i have no effect.
        int orderId = copy.orderId;
        String orderNumber = copy.orderNumber;
        QuickRestoTillPlan plan = copy.plan;
        String host = copy.host;
        long createdAtMillis = copy.createdAtMillis;
        // Uses the same bit layout as the seen mask. Example: i = 96 (bits 32 and 64) keeps step
        // and ordersBeforeOpen from the source, takes every other optional field from the
        // arguments, and sets kitchenSent to true.
        QuickRestoTillStep stepEnum = (i & 32) != 0 ? copy.step : step;
        List snapshotList = (i & 64) != 0 ? copy.ordersBeforeOpen : ordersBeforeOpen;
        String tillOrderIdStr = (i & 128) != 0 ? copy.tillOrderId : tillOrderId;
        String guestGuidStr = (i & 256) != 0 ? copy.guestGuid : guestGuid;
        String displayNumberStr = (i & 512) != 0 ? copy.displayNumber : displayNumber;
        int landedLinesInt = (i & 1024) != 0 ? copy.landedLines : landedLines;
        boolean lineInFlightBool = (i & 2048) != 0 ? copy.lineInFlight : lineInFlight;
        Long tillTotalMinorLong = (i & 4096) != 0 ? copy.tillTotalMinor : tillTotalMinor;
        int paymentAttemptInt = (i & 8192) != 0 ? copy.paymentAttempt : paymentAttempt;
        Long paymentSentAtMillisLong = (i & 16384) != 0 ? copy.paymentSentAtMillis : paymentSentAtMillis;
        List earlierTransactionsList = (i & 32768) != 0 ? copy.earlierTransactions : earlierTransactions;
        String transactionGuidStr = (i & 65536) != 0 ? copy.transactionGuid : transactionGuid;
        boolean confirmSentBool = (i & 131072) != 0 ? copy.confirmSent : confirmSent;
        boolean terminalStartSentBool = (i & 262144) != 0 ? copy.terminalStartSent : terminalStartSent;
        boolean cardAskedBool = (i & 524288) != 0 ? copy.cardAsked : cardAsked;
        boolean receiptBeforeCardSentBool = (i & 1048576) != 0 ? copy.receiptBeforeCardSent : receiptBeforeCardSent;
        boolean receiptReturnSentBool = (i & 2097152) != 0 ? copy.receiptReturnSent : receiptReturnSent;
        // With no kitchenSent parameter, this line is the only way copy can change the flag, and
        // it can only move it to true.
        boolean kitchenSentBool = (i & 4194304) != 0 ? copy.kitchenSent : true;
        int sellCheckAttemptsInt = (i & 8388608) != 0 ? copy.sellCheckAttempts : sellCheckAttempts;
        Long sellCheckSentAtMillisLong = (i & 16777216) != 0 ? copy.sellCheckSentAtMillis : sellCheckSentAtMillis;
        String reasonStr = (i & 33554432) != 0 ? copy.reason : reason;
        List outboxList = (i & 67108864) != 0 ? copy.outbox : outbox;
        long updatedAtMillisLong = (i & 134217728) != 0 ? copy.updatedAtMillis : updatedAtMillis;
        // Repeats the primary constructor's null checks on the values chosen above; a null source
        // would already have failed at the first field read.
        copy.getClass();
        orderNumber.getClass();
        plan.getClass();
        host.getClass();
        stepEnum.getClass();
        earlierTransactionsList.getClass();
        outboxList.getClass();
        // Arguments follow element order, and the constructor runs the same null checks again.
        return new QuickRestoTillRun(orderId, orderNumber, plan, host, createdAtMillis, stepEnum, snapshotList, tillOrderIdStr, guestGuidStr, displayNumberStr, landedLinesInt, lineInFlightBool, tillTotalMinorLong, paymentAttemptInt, paymentSentAtMillisLong, earlierTransactionsList, transactionGuidStr, confirmSentBool, terminalStartSentBool, cardAskedBool, receiptBeforeCardSentBool, receiptReturnSentBool, kitchenSentBool, sellCheckAttemptsInt, sellCheckSentAtMillisLong, reasonStr, outboxList, updatedAtMillisLong);
    }

    /** True when some outbox item is neither sent nor has a result yet. */
    public final boolean hasPendingOutbox() {
        List items = this.outbox;
        // An empty outbox returns false without creating an iterator.
        if (items != null && items.isEmpty()) {
            return false;
        }
        Iterator iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            // Each item is cast to OutboxItem, so a list holding any other type fails here with
            // ClassCastException.
            OutboxItem it = (OutboxItem) iterator.next();
            // An item is pending only when it is both unsent and without a result. Example: an
            // item with sent false and a result already set is not pending. The scan stops at the
            // first pending item.
            if (!it.sent && (it.result == null)) {
                return true;
            }
        }
    }

    /**
     * Compares all 28 fields. Primitives and the enum step use ==, while strings, plan, boxed
     * Longs and lists go through Equality.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuickRestoTillRun)) return false;
        QuickRestoTillRun o = (QuickRestoTillRun) other;
        return this.orderId == o.orderId &&
                Intrinsics.areEqual(this.orderNumber, o.orderNumber) &&
                Intrinsics.areEqual(this.plan, o.plan) &&
                Intrinsics.areEqual(this.host, o.host) &&
                this.createdAtMillis == o.createdAtMillis &&
                this.step == o.step &&
                Intrinsics.areEqual(this.ordersBeforeOpen, o.ordersBeforeOpen) &&
                Intrinsics.areEqual(this.tillOrderId, o.tillOrderId) &&
                Intrinsics.areEqual(this.guestGuid, o.guestGuid) &&
                Intrinsics.areEqual(this.displayNumber, o.displayNumber) &&
                this.landedLines == o.landedLines &&
                this.lineInFlight == o.lineInFlight &&
                Intrinsics.areEqual(this.tillTotalMinor, o.tillTotalMinor) &&
                this.paymentAttempt == o.paymentAttempt &&
                Intrinsics.areEqual(this.paymentSentAtMillis, o.paymentSentAtMillis) &&
                Intrinsics.areEqual(this.earlierTransactions, o.earlierTransactions) &&
                Intrinsics.areEqual(this.transactionGuid, o.transactionGuid) &&
                this.confirmSent == o.confirmSent &&
                this.terminalStartSent == o.terminalStartSent &&
                this.cardAsked == o.cardAsked &&
                this.receiptBeforeCardSent == o.receiptBeforeCardSent &&
                this.receiptReturnSent == o.receiptReturnSent &&
                this.kitchenSent == o.kitchenSent &&
                this.sellCheckAttempts == o.sellCheckAttempts &&
                Intrinsics.areEqual(this.sellCheckSentAtMillis, o.sellCheckSentAtMillis) &&
                Intrinsics.areEqual(this.reason, o.reason) &&
                Intrinsics.areEqual(this.outbox, o.outbox) &&
                this.updatedAtMillis == o.updatedAtMillis;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the same fields that equals compares, so equal runs hash
        // alike. Nullable fields add 0 when null; earlierTransactions and outbox are hashed
        // without a null test, relying on the constructors keeping them non-null.
        int result = Integer.hashCode(orderId);
        result = 31 * result + orderNumber.hashCode();
        result = 31 * result + plan.hashCode();
        result = 31 * result + host.hashCode();
        result = 31 * result + Long.hashCode(createdAtMillis);
        result = 31 * result + step.hashCode();
        result = 31 * result + (ordersBeforeOpen == null ? 0 : ordersBeforeOpen.hashCode());
        result = 31 * result + (tillOrderId == null ? 0 : tillOrderId.hashCode());
        result = 31 * result + (guestGuid == null ? 0 : guestGuid.hashCode());
        result = 31 * result + (displayNumber == null ? 0 : displayNumber.hashCode());
        result = 31 * result + Integer.hashCode(landedLines);
        result = 31 * result + Boolean.hashCode(lineInFlight);
        result = 31 * result + (tillTotalMinor == null ? 0 : tillTotalMinor.hashCode());
        result = 31 * result + Integer.hashCode(paymentAttempt);
        result = 31 * result + (paymentSentAtMillis == null ? 0 : paymentSentAtMillis.hashCode());
        result = 31 * result + earlierTransactions.hashCode();
        result = 31 * result + (transactionGuid == null ? 0 : transactionGuid.hashCode());
        result = 31 * result + Boolean.hashCode(confirmSent);
        result = 31 * result + Boolean.hashCode(terminalStartSent);
        result = 31 * result + Boolean.hashCode(cardAsked);
        result = 31 * result + Boolean.hashCode(receiptBeforeCardSent);
        result = 31 * result + Boolean.hashCode(receiptReturnSent);
        result = 31 * result + Boolean.hashCode(kitchenSent);
        result = 31 * result + Integer.hashCode(sellCheckAttempts);
        result = 31 * result + (sellCheckSentAtMillis == null ? 0 : sellCheckSentAtMillis.hashCode());
        result = 31 * result + (reason == null ? 0 : reason.hashCode());
        result = 31 * result + outbox.hashCode();
        result = 31 * result + Long.hashCode(updatedAtMillis);
        return result;
    }

    @Override
    public final String toString() {
        // Produces "QuickRestoTillRun(orderId=…, …, updatedAtMillis=…)" in declaration order;
        // StringBuilder prints null fields as "null".
        StringBuilder sb = new StringBuilder("QuickRestoTillRun(orderId=");
        sb.append(orderId); sb.append(", orderNumber=");
        sb.append(orderNumber); sb.append(", plan=");
        sb.append(plan); sb.append(", host=");
        sb.append(host); sb.append(", createdAtMillis=");
        sb.append(createdAtMillis); sb.append(", step=");
        sb.append(step); sb.append(", ordersBeforeOpen=");
        sb.append(ordersBeforeOpen); sb.append(", tillOrderId=");
        sb.append(tillOrderId); sb.append(", guestGuid=");
        sb.append(guestGuid); sb.append(", displayNumber=");
        sb.append(displayNumber); sb.append(", landedLines=");
        sb.append(landedLines); sb.append(", lineInFlight=");
        sb.append(lineInFlight); sb.append(", tillTotalMinor=");
        sb.append(tillTotalMinor); sb.append(", paymentAttempt=");
        sb.append(paymentAttempt); sb.append(", paymentSentAtMillis=");
        sb.append(paymentSentAtMillis); sb.append(", earlierTransactions=");
        sb.append(earlierTransactions); sb.append(", transactionGuid=");
        sb.append(transactionGuid); sb.append(", confirmSent=");
        sb.append(confirmSent); sb.append(", terminalStartSent=");
        sb.append(terminalStartSent); sb.append(", cardAsked=");
        sb.append(cardAsked); sb.append(", receiptBeforeCardSent=");
        sb.append(receiptBeforeCardSent); sb.append(", receiptReturnSent=");
        sb.append(receiptReturnSent); sb.append(", kitchenSent=");
        sb.append(kitchenSent); sb.append(", sellCheckAttempts=");
        sb.append(sellCheckAttempts); sb.append(", sellCheckSentAtMillis=");
        sb.append(sellCheckSentAtMillis); sb.append(", reason=");
        sb.append(reason); sb.append(", outbox=");
        sb.append(outbox); sb.append(", updatedAtMillis=");
        sb.append(updatedAtMillis); sb.append(')');
        return sb.toString();
    }
}
