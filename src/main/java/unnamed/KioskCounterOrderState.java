/*
 * Immutable snapshot of a kiosk counter order: the kiosk identity, an order receipt plus card and
 * QR payment receipts, held card orders, staff records, a set of pending and progress flags, the
 * current operation and an optional error code. The no-argument constructor gives the starting
 * state. withSynchronized shows the update pattern, which builds a new instance rather than
 * mutating one. equals, hashCode and toString each walk all fifteen fields in declaration order,
 * so a new field has to be added to every one of them.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class KioskCounterOrderState {
    public final KioskIdentity kiosk;
    public final KioskCounterOrderReceipt receipt;
    /**
     * cardPayment and qrPayment reuse the receipt type, and cardPaymentPaidUnconfirmed is a
     * separate flag kept alongside them.
     */
    public final KioskCounterOrderReceipt cardPayment;
    public final KioskCounterOrderReceipt qrPayment;
    public final boolean cardPaymentPaidUnconfirmed;
    /**
     * Untyped lists; equality uses List.equals, so element order matters.
     */
    public final List heldCardOrders;
    public final List cardStaffRecords;
    public final boolean isReceiptShown;
    public final boolean hasPendingCommand;
    public final boolean hasPendingAcknowledgement;
    public final boolean acknowledgementNeedsCartResolution;
    public final boolean hasPendingOrderEvents;
    public final boolean isSynchronized;
    public final OrderOperation operation;
    /**
     * Null in the starting state.
     */
    public final String errorCode;

    public KioskCounterOrderState(KioskIdentity kiosk, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCounterOrderReceipt qrPayment, boolean cardPaymentPaidUnconfirmed, List heldCardOrders, List cardStaffRecords, boolean isReceiptShown, boolean hasPendingCommand, boolean hasPendingAcknowledgement, boolean acknowledgementNeedsCartResolution, boolean hasPendingOrderEvents, boolean isSynchronized, OrderOperation operation, String errorCode) {
        // Only operation is null-checked here, so a null operation throws NullPointerException,
        // while kiosk, the receipts, the lists and errorCode may be null.
        operation.getClass();
        this.kiosk = kiosk;
        this.receipt = receipt;
        this.cardPayment = cardPayment;
        this.qrPayment = qrPayment;
        this.cardPaymentPaidUnconfirmed = cardPaymentPaidUnconfirmed;
        this.heldCardOrders = heldCardOrders;
        this.cardStaffRecords = cardStaffRecords;
        this.isReceiptShown = isReceiptShown;
        this.hasPendingCommand = hasPendingCommand;
        this.hasPendingAcknowledgement = hasPendingAcknowledgement;
        this.acknowledgementNeedsCartResolution = acknowledgementNeedsCartResolution;
        this.hasPendingOrderEvents = hasPendingOrderEvents;
        this.isSynchronized = isSynchronized;
        this.operation = operation;
        this.errorCode = errorCode;
    }

    public KioskCounterOrderState() {
        // Starting state: no kiosk, no receipts, empty lists, every flag false, operation IDLE and
        // no error.
        this(null, null, null, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, false, false, false, false, false, false, OrderOperation.IDLE, null);
    }

    // Copies the state, replacing only the synchronized flag.
    public static KioskCounterOrderState withSynchronized(KioskCounterOrderState state, boolean isSynchronized) {
        KioskIdentity kiosk = state.kiosk;
        KioskCounterOrderReceipt receipt = state.receipt;
        KioskCounterOrderReceipt cardPayment = state.cardPayment;
        KioskCounterOrderReceipt qrPayment = state.qrPayment;
        boolean cardPaymentPaidUnconfirmed = state.cardPaymentPaidUnconfirmed;
        List heldCardOrders = state.heldCardOrders;
        List cardStaffRecords = state.cardStaffRecords;
        boolean isReceiptShown = state.isReceiptShown;
        boolean hasPendingCommand = state.hasPendingCommand;
        boolean hasPendingAcknowledgement = state.hasPendingAcknowledgement;
        boolean acknowledgementNeedsCartResolution = state.acknowledgementNeedsCartResolution;
        boolean hasPendingOrderEvents = state.hasPendingOrderEvents;
        OrderOperation operation = state.operation;
        String errorCode = state.errorCode;
        // These getClass calls throw NullPointerException on a null list or operation before the
        // copy is built; the lists are passed on by reference, so the copy shares them with the
        // original.
        state.getClass();
        heldCardOrders.getClass();
        cardStaffRecords.getClass();
        operation.getClass();
        return new KioskCounterOrderState(kiosk, receipt, cardPayment, qrPayment, cardPaymentPaidUnconfirmed, heldCardOrders, cardStaffRecords, isReceiptShown, hasPendingCommand, hasPendingAcknowledgement, acknowledgementNeedsCartResolution, hasPendingOrderEvents, isSynchronized, operation, errorCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCounterOrderState)) {
            return false;
        }
        KioskCounterOrderState other = (KioskCounterOrderState) obj;
        // operation is compared by reference and every other object field through
        // Intrinsics.areEqual, which counts two nulls as equal; primitives use plain !=.
        if (!Intrinsics.areEqual(this.kiosk, other.kiosk) || !Intrinsics.areEqual(this.receipt, other.receipt) || !Intrinsics.areEqual(this.cardPayment, other.cardPayment) || !Intrinsics.areEqual(this.qrPayment, other.qrPayment) || this.cardPaymentPaidUnconfirmed != other.cardPaymentPaidUnconfirmed || !Intrinsics.areEqual(this.heldCardOrders, other.heldCardOrders) || !Intrinsics.areEqual(this.cardStaffRecords, other.cardStaffRecords) || this.isReceiptShown != other.isReceiptShown || this.hasPendingCommand != other.hasPendingCommand || this.hasPendingAcknowledgement != other.hasPendingAcknowledgement || this.acknowledgementNeedsCartResolution != other.acknowledgementNeedsCartResolution || this.hasPendingOrderEvents != other.hasPendingOrderEvents || this.isSynchronized != other.isSynchronized || this.operation != other.operation || !Intrinsics.areEqual(this.errorCode, other.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        KioskIdentity kiosk = this.kiosk;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0; for the starting state the first four fields add nothing.
        int kioskHash = (kiosk == null ? 0 : kiosk.hashCode()) * 31;
        KioskCounterOrderReceipt receipt = this.receipt;
        int receiptHash = (kioskHash + (receipt == null ? 0 : receipt.hashCode())) * 31;
        KioskCounterOrderReceipt cardPayment = this.cardPayment;
        int cardPaymentHash = (receiptHash + (cardPayment == null ? 0 : cardPayment.hashCode())) * 31;
        KioskCounterOrderReceipt qrPayment = this.qrPayment;
        // The nested DataClassHelpers calls fold in the flags and lists in declaration order,
        // innermost first, and each is passed 31 as the multiplier.
        int flagsHash = DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.mixBoolean(DataClassHelpers.hashObject(DataClassHelpers.hashObject(DataClassHelpers.mixBoolean((cardPaymentHash + (qrPayment == null ? 0 : qrPayment.hashCode())) * 31, 31, this.cardPaymentPaidUnconfirmed), 31, this.heldCardOrders), 31, this.cardStaffRecords), 31, this.isReceiptShown), 31, this.hasPendingCommand), 31, this.hasPendingAcknowledgement), 31, this.acknowledgementNeedsCartResolution), 31, this.hasPendingOrderEvents), 31, this.isSynchronized);
        // operation can be hashed directly because the constructor rejects null.
        int operationHash = (this.operation.hashCode() + flagsHash) * 31;
        String errorCode = this.errorCode;
        // errorCode is the last field, so it is added without a further multiply.
        return operationHash + (errorCode != null ? errorCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces KioskCounterOrderState(kiosk=..., ..., errorCode=...), with each field's label
        // followed by its value.
        StringBuilder sb = new StringBuilder("KioskCounterOrderState(kiosk=");
        sb.append(this.kiosk);
        sb.append(", receipt=");
        sb.append(this.receipt);
        sb.append(", cardPayment=");
        sb.append(this.cardPayment);
        sb.append(", qrPayment=");
        sb.append(this.qrPayment);
        sb.append(", cardPaymentPaidUnconfirmed=");
        sb.append(this.cardPaymentPaidUnconfirmed);
        sb.append(", heldCardOrders=");
        sb.append(this.heldCardOrders);
        sb.append(", cardStaffRecords=");
        sb.append(this.cardStaffRecords);
        sb.append(", isReceiptShown=");
        sb.append(this.isReceiptShown);
        sb.append(", hasPendingCommand=");
        // Each appendPair call receives the flag that follows the pending label, then the next
        // label and flag, then the label for the flag after that, so the label chain stays in
        // field order.
        DataClassHelpers.appendPair(sb, this.hasPendingCommand, ", hasPendingAcknowledgement=", this.hasPendingAcknowledgement, ", acknowledgementNeedsCartResolution=");
        DataClassHelpers.appendPair(sb, this.acknowledgementNeedsCartResolution, ", hasPendingOrderEvents=", this.hasPendingOrderEvents, ", isSynchronized=");
        sb.append(this.isSynchronized);
        sb.append(", operation=");
        sb.append(this.operation);
        sb.append(", errorCode=");
        // errorCode is appended, then the closing parenthesis, and the built string is returned.
        return DataClassHelpers.appendAndBuild(sb, this.errorCode, ")");
    }
}
