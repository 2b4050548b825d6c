/*
 * Holds one sale as an immutable, serializable record: its id, payment route and amount in minor
 * units, plus a step, attempt count and many optional fields. Three constructors build it. The
 * deserialization constructor takes a presence bitmask and fills defaults for absent fields; the
 * full constructor stores values as given; the three-argument one supplies the same defaults as
 * deserialization. copy derives a new sale field by field from a keep mask. isTaken, isLive and
 * isParked read money and step.phase, and equals, hashCode and toString cover all twenty fields in
 * declaration order.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Sale {
    public static final SaleCompanion Companion = new SaleCompanion();
    /** Child serializers, indexed by field position. */
    public static final Lazy[] childSerializers;
    public final String saleId;
    public final SaleRoute route;
    public final long amountMinor;
    public final OrderStatus step;
    public final String orderId;
    public final String orderNumber;
    public final int attempt;
    public final long enteredAt;
    public final Money money;
    public final ReceiptFact receipt;
    public final DeviceAvailability device;
    public final WaitReason waitReason;
    public final SaleRefusal refusal;
    public final String orderRefusedCode;
    public final SaleIssue issue;
    public final SaleResolution resolution;
    public final String resolvedBy;
    public final String rrn;
    public final String note;
    public final boolean guestLeft;

    static {
        EngineEnumSerializers routeSerializer = new EngineEnumSerializers(22);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Slot i matches the field at position i: lazily built serializers sit at route, step,
        // money, receipt, device, waitReason, issue and resolution, and every other slot is null.
        // All of them share the one LazyMode.
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, routeSerializer), null,
                LazyKt.lazy(mode, new EngineEnumSerializers(23)), null, null, null, null,
                LazyKt.lazy(mode, new EngineEnumSerializers(24)), LazyKt.lazy(mode, new EngineEnumSerializers(25)),
                LazyKt.lazy(mode, new EngineEnumSerializers(26)), LazyKt.lazy(mode, new EngineEnumSerializers(27)), null, null,
                LazyKt.lazy(mode, new EngineEnumSerializers(28)), LazyKt.lazy(mode, new EngineEnumSerializers(29)), null, null,
                null, null};
    }

    /** Deserialization constructor; each bit of {@code seen} marks a field that was present. */
    public Sale(int seen, String saleId, SaleRoute route, long amountMinor, OrderStatus step, String orderId,
            String orderNumber, int attempt, long enteredAt, Money money, ReceiptFact receipt, DeviceAvailability device,
            WaitReason waitReason, SaleRefusal refusal, String orderRefusedCode, SaleIssue issue, SaleResolution resolution,
            String resolvedBy, String rrn, String note, boolean guestLeft) {
        // Mask 7 covers bits 0 to 2, so saleId, route and amountMinor must all be present. For
        // example, seen = 0b1011 (11) gives 11 & 7 = 3, which is not 7, so the missing-fields
        // error is raised because amountMinor's bit is clear.
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, SaleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.saleId = saleId;
        this.route = route;
        this.amountMinor = amountMinor;
        // Bit n stands for the field at position n. Each absent optional field takes the same
        // default that the three-argument constructor passes, so a sale decoded without them
        // equals one built with those defaults.
        this.step = (seen & 0x8) == 0 ? OrderStatus.DRAFT : step;
        this.orderId = (seen & 0x10) == 0 ? null : orderId;
        this.orderNumber = (seen & 0x20) == 0 ? null : orderNumber;
        // An absent attempt defaults to 1, not 0, while an absent enteredAt defaults to 0L.
        this.attempt = (seen & 0x40) == 0 ? 1 : attempt;
        this.enteredAt = (seen & 0x80) == 0 ? 0L : enteredAt;
        this.money = (seen & 0x100) == 0 ? Money.NONE : money;
        this.receipt = (seen & 0x200) == 0 ? ReceiptFact.NONE : receipt;
        this.device = (seen & 0x400) == 0 ? DeviceAvailability.FREE : device;
        this.waitReason = (seen & 0x800) == 0 ? null : waitReason;
        this.refusal = (seen & 0x1000) == 0 ? null : refusal;
        this.orderRefusedCode = (seen & 0x2000) == 0 ? null : orderRefusedCode;
        this.issue = (seen & 0x4000) == 0 ? null : issue;
        this.resolution = (seen & 0x8000) == 0 ? null : resolution;
        this.resolvedBy = (seen & 0x10000) == 0 ? null : resolvedBy;
        this.rrn = (seen & 0x20000) == 0 ? null : rrn;
        this.note = (seen & 0x40000) == 0 ? null : note;
        this.guestLeft = (seen & 0x80000) == 0 ? false : guestLeft;
    }

    /**
     * No checks are made here, but hashCode dereferences saleId, route, step, money, receipt and
     * device without null checks, so those must be non-null.
     */
    public Sale(String saleId, SaleRoute route, long amountMinor, OrderStatus step, String orderId,
            String orderNumber, int attempt, long enteredAt, Money money, ReceiptFact receipt, DeviceAvailability device,
            WaitReason waitReason, SaleRefusal refusal, String orderRefusedCode, SaleIssue issue, SaleResolution resolution,
            String resolvedBy, String rrn, String note, boolean guestLeft) {
        this.saleId = saleId;
        this.route = route;
        this.amountMinor = amountMinor;
        this.step = step;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.attempt = attempt;
        this.enteredAt = enteredAt;
        this.money = money;
        this.receipt = receipt;
        this.device = device;
        this.waitReason = waitReason;
        this.refusal = refusal;
        this.orderRefusedCode = orderRefusedCode;
        this.issue = issue;
        this.resolution = resolution;
        this.resolvedBy = resolvedBy;
        this.rrn = rrn;
        this.note = note;
        this.guestLeft = guestLeft;
    }

    /**
     * Passes the defaults: step DRAFT, attempt 1, enteredAt 0, money NONE, receipt NONE, device
     * FREE, guestLeft false and every other optional field null.
     */
    public Sale(String saleId, SaleRoute route, long amountMinor) {
        this(saleId, route, amountMinor, OrderStatus.DRAFT, null, null, 1, 0L, Money.NONE, ReceiptFact.NONE,
                DeviceAvailability.FREE, null, null, null, null, null, null, null, null, false);
    }

    /** Money was taken and the sale is not awaiting resolution. */
    public final boolean isTaken() {
        // A sale whose money is TAKEN but whose step is NEEDS_RESOLUTION does not count as taken.
        return money == Money.TAKEN && step != OrderStatus.NEEDS_RESOLUTION;
    }

    public final boolean isLive() {
        // Counts as live when the step's phase is either LIVE or START, so a sale still at its
        // starting phase is included.
        Finality phase = step.phase;
        return phase == Finality.LIVE || phase == Finality.START;
    }

    public final boolean isParked() {
        return step.phase == Finality.PARKED;
    }

    /**
     * Copies a sale. A set bit in {@code keepMask} keeps the sale's current value for that field; saleId, route,
     * amountMinor and orderRefusedCode are always kept, and guestLeft becomes true unless its bit is set.
     */
    public static Sale copy(Sale sale, OrderStatus step, String orderId, String orderNumber, int attempt,
            long enteredAt, Money money, ReceiptFact receipt, DeviceAvailability device, WaitReason waitReason, SaleRefusal refusal,
            SaleIssue issue, SaleResolution resolution, String resolvedBy, String rrn, String note, int keepMask) {
        String saleId = sale.saleId;
        SaleRoute route = sale.route;
        long amountMinor = sale.amountMinor;
        // Each clear bit takes the argument instead. For example, keepMask 0x108 keeps the sale's
        // step (0x8) and money (0x100) and takes every other optional field from the arguments.
        // The bits line up with the field positions in the deserialization constructor.
        OrderStatus newStep = (keepMask & 0x8) != 0 ? sale.step : step;
        String newOrderId = (keepMask & 0x10) != 0 ? sale.orderId : orderId;
        String newOrderNumber = (keepMask & 0x20) != 0 ? sale.orderNumber : orderNumber;
        int newAttempt = (keepMask & 0x40) != 0 ? sale.attempt : attempt;
        long newEnteredAt = (keepMask & 0x80) != 0 ? sale.enteredAt : enteredAt;
        Money newMoney = (keepMask & 0x100) != 0 ? sale.money : money;
        ReceiptFact newReceipt = (keepMask & 0x200) != 0 ? sale.receipt : receipt;
        DeviceAvailability newDevice = (keepMask & 0x400) != 0 ? sale.device : device;
        WaitReason newWaitReason = (keepMask & 0x800) != 0 ? sale.waitReason : waitReason;
        SaleRefusal newRefusal = (keepMask & 0x1000) != 0 ? sale.refusal : refusal;
        String orderRefusedCode = sale.orderRefusedCode;
        SaleIssue newIssue = (keepMask & 0x4000) != 0 ? sale.issue : issue;
        SaleResolution newResolution = (keepMask & 0x8000) != 0 ? sale.resolution : resolution;
        String newResolvedBy = (keepMask & 0x10000) != 0 ? sale.resolvedBy : resolvedBy;
        String newRrn = (keepMask & 0x20000) != 0 ? sale.rrn : rrn;
        String newNote = (keepMask & 0x40000) != 0 ? sale.note : note;
        boolean newGuestLeft = (keepMask & 0x80000) != 0 ? sale.guestLeft : true;
        return new Sale(saleId, route, amountMinor, newStep, newOrderId, newOrderNumber, newAttempt, newEnteredAt,
                newMoney, newReceipt, newDevice, newWaitReason, newRefusal, orderRefusedCode, newIssue, newResolution,
                newResolvedBy, newRrn, newNote, newGuestLeft);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all twenty fields. route, step, money, receipt, device, waitReason, issue and
        // resolution are compared by reference with !=, and the strings and refusal go through
        // Objects2.areEqual.
        if (this == other) return true;
        if (!(other instanceof Sale)) return false;
        Sale sale = (Sale) other;
        if (!Intrinsics.areEqual(saleId, sale.saleId)) return false;
        if (route != sale.route) return false;
        if (amountMinor != sale.amountMinor) return false;
        if (step != sale.step) return false;
        if (!Intrinsics.areEqual(orderId, sale.orderId)) return false;
        if (!Intrinsics.areEqual(orderNumber, sale.orderNumber)) return false;
        if (attempt != sale.attempt) return false;
        if (enteredAt != sale.enteredAt) return false;
        if (money != sale.money) return false;
        if (receipt != sale.receipt) return false;
        if (device != sale.device) return false;
        if (waitReason != sale.waitReason) return false;
        if (!Intrinsics.areEqual(refusal, sale.refusal)) return false;
        if (!Intrinsics.areEqual(orderRefusedCode, sale.orderRefusedCode)) return false;
        if (issue != sale.issue) return false;
        if (resolution != sale.resolution) return false;
        if (!Intrinsics.areEqual(resolvedBy, sale.resolvedBy)) return false;
        if (!Intrinsics.areEqual(rrn, sale.rrn)) return false;
        if (!Intrinsics.areEqual(note, sale.note)) return false;
        return guestLeft == sale.guestLeft;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order with multiplier 31, and the nullable fields add 0 when
        // null. saleId, route, step, money, receipt and device are dereferenced directly, so a
        // null in any of them throws here.
        int result = saleId.hashCode() * 31;
        result = DataClassHelpers.addLongHash((route.hashCode() + result) * 31, amountMinor, 31);
        result = (step.hashCode() + result) * 31;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        result = (result + (orderNumber == null ? 0 : orderNumber.hashCode())) * 31;
        result = DataClassHelpers.addLongHash(DataClassHelpers.combineHash(attempt, result, 31), enteredAt, 31);
        result = (money.hashCode() + result) * 31;
        result = (receipt.hashCode() + result) * 31;
        result = (device.hashCode() + result) * 31;
        result = (result + (waitReason == null ? 0 : waitReason.hashCode())) * 31;
        result = (result + (refusal == null ? 0 : refusal.hashCode())) * 31;
        result = (result + (orderRefusedCode == null ? 0 : orderRefusedCode.hashCode())) * 31;
        result = (result + (issue == null ? 0 : issue.hashCode())) * 31;
        result = (result + (resolution == null ? 0 : resolution.hashCode())) * 31;
        result = (result + (resolvedBy == null ? 0 : resolvedBy.hashCode())) * 31;
        result = (result + (rrn == null ? 0 : rrn.hashCode())) * 31;
        result = (result + (note == null ? 0 : note.hashCode())) * 31;
        return Boolean.hashCode(guestLeft) + result;
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order. The pairs orderId/orderNumber and rrn/note
        // are appended through DataClassSupport.appendFields.
        StringBuilder builder = new StringBuilder("Sale(saleId=");
        builder.append(saleId);
        builder.append(", route=");
        builder.append(route);
        builder.append(", amountMinor=");
        builder.append(amountMinor);
        builder.append(", step=");
        builder.append(step);
        DataClassHelpers.appendFields(builder, ", orderId=", orderId, ", orderNumber=", orderNumber);
        builder.append(", attempt=");
        builder.append(attempt);
        builder.append(", enteredAt=");
        builder.append(enteredAt);
        builder.append(", money=");
        builder.append(money);
        builder.append(", receipt=");
        builder.append(receipt);
        builder.append(", device=");
        builder.append(device);
        builder.append(", waitReason=");
        builder.append(waitReason);
        builder.append(", refusal=");
        builder.append(refusal);
        builder.append(", orderRefusedCode=");
        builder.append(orderRefusedCode);
        builder.append(", issue=");
        builder.append(issue);
        builder.append(", resolution=");
        builder.append(resolution);
        builder.append(", resolvedBy=");
        builder.append(resolvedBy);
        DataClassHelpers.appendFields(builder, ", rrn=", rrn, ", note=", note);
        return builder.append(", guestLeft=").append(guestLeft).append(")").toString();
    }
}
