/*
 * Holds a kiosk counter order in stored form, as a @Serializable holder. It carries owner
 * identifiers, the pending order, receipts, card and QR payment data, staff card records,
 * acknowledgement state and an event outbox. Three constructors cover decoding with a seen mask,
 * building with a defaults mask, and plain construction. copy$default builds a changed copy
 * through the plain constructor. Every mask gives bit 2^i to the i-th field in declaration order,
 * from 1 for ownerKioskId to 2048 for eventOutbox.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

@Serializable
public final class StoredKioskCounterOrder {
    public static final StoredKioskCounterOrderCompanion Companion = new StoredKioskCounterOrderCompanion();
    /**
     * Has one slot per field in declaration order, and only the three list fields at indices 7, 8
     * and 11 have serializers. These are created lazily with PUBLICATION: concurrent first use may
     * run an initializer more than once, but every caller sees one published value.
     */
    public static final Lazy[] childSerializers;
    /**
     * ownerKioskId and ownerCredentialId can be set only through the constructors, because
     * copy$default always carries them over.
     */
    public final Integer ownerKioskId;
    public final String ownerCredentialId;
    public final PendingCounterOrder pending;
    /**
     * receipt, cardPayment and qrPayment share the KioskCounterOrderReceipt type and are told
     * apart only by position. They are fields 3, 4 and 6, with mask bits 8, 16 and 64.
     */
    public final KioskCounterOrderReceipt receipt;
    public final KioskCounterOrderReceipt cardPayment;
    public final KioskCardEvidence cardEvidence;
    public final KioskCounterOrderReceipt qrPayment;
    /**
     * heldCardPayments, staffCardRecords and eventOutbox fall back to emptyList() rather than null
     * whenever the decoding or defaults constructor leaves them unset.
     */
    public final List heldCardPayments;
    public final List staffCardRecords;
    public final OrderEventDto receiptShownEvent;
    /**
     * Its receipt field is what hashCode reads.
     */
    public final PendingKioskOrderAcknowledgement pendingAcknowledgement;
    public final List eventOutbox;

    /**
     * Here a set bit means "use the default", the opposite sense from the deserializing
     * constructor. Bits 1, 2, 16, 32, 128 and 256 replace their argument with null or emptyList(). The
     * other fields are always null, and eventOutbox is always emptyList().
     */
    public StoredKioskCounterOrder(Integer ownerKioskId, String ownerCredentialId, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, List heldCardPayments, List staffCardRecords, int defaultsMask) {
        // For example, defaultsMask = 384 (128 + 256) keeps ownerKioskId, ownerCredentialId,
        // cardPayment and cardEvidence as passed and puts emptyList() in place of both list
        // arguments. defaultsMask = 0 keeps all six arguments.
        this((defaultsMask & 1) != 0 ? null : ownerKioskId, (defaultsMask & 2) != 0 ? null : ownerCredentialId, (PendingCounterOrder) null, (KioskCounterOrderReceipt) null, (defaultsMask & 16) != 0 ? null : cardPayment, (defaultsMask & 32) != 0 ? null : cardEvidence, (KioskCounterOrderReceipt) null, (defaultsMask & 128) != 0 ? CollectionsKt.emptyList() : heldCardPayments, (defaultsMask & 256) != 0 ? CollectionsKt.emptyList() : staffCardRecords, (OrderEventDto) null, (PendingKioskOrderAcknowledgement) null, CollectionsKt.emptyList());
    }

    static {
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // Index 7 lists KioskCounterOrderReceipt values, index 8 lists JsonElement values, and
        // index 11 lists OrderEventDto values.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(KioskCounterOrderReceiptSerializer.INSTANCE)), LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer())), null, null, LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(OrderEventDto.Companion.serializer()))};
    }

    /**
     * No field is required, so throwMissingFieldException is never called. A clear bit gives null,
     * or emptyList() for the three lists. For example, seen = 0 gives all nulls and three
     * emptyList() values.
     */
    public StoredKioskCounterOrder(int seen, Integer ownerKioskId, String ownerCredentialId, PendingCounterOrder pending, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, KioskCounterOrderReceipt qrPayment, List heldCardPayments, List staffCardRecords, OrderEventDto receiptShownEvent, PendingKioskOrderAcknowledgement pendingAcknowledgement, List eventOutbox) {
        // For example, seen = 2049 (1 + 2048) keeps ownerKioskId and eventOutbox and resets every
        // other field. The argument for a clear bit is ignored even when it is non-null.
        if ((seen & 1) == 0) {
            this.ownerKioskId = null;
        } else {
            this.ownerKioskId = ownerKioskId;
        }
        if ((seen & 2) == 0) {
            this.ownerCredentialId = null;
        } else {
            this.ownerCredentialId = ownerCredentialId;
        }
        if ((seen & 4) == 0) {
            this.pending = null;
        } else {
            this.pending = pending;
        }
        if ((seen & 8) == 0) {
            this.receipt = null;
        } else {
            this.receipt = receipt;
        }
        if ((seen & 16) == 0) {
            this.cardPayment = null;
        } else {
            this.cardPayment = cardPayment;
        }
        if ((seen & 32) == 0) {
            this.cardEvidence = null;
        } else {
            this.cardEvidence = cardEvidence;
        }
        if ((seen & 64) == 0) {
            this.qrPayment = null;
        } else {
            this.qrPayment = qrPayment;
        }
        if ((seen & 128) == 0) {
            this.heldCardPayments = CollectionsKt.emptyList();
        } else {
            this.heldCardPayments = heldCardPayments;
        }
        if ((seen & 256) == 0) {
            this.staffCardRecords = CollectionsKt.emptyList();
        } else {
            this.staffCardRecords = staffCardRecords;
        }
        if ((seen & 512) == 0) {
            this.receiptShownEvent = null;
        } else {
            this.receiptShownEvent = receiptShownEvent;
        }
        if ((seen & 1024) == 0) {
            this.pendingAcknowledgement = null;
        } else {
            this.pendingAcknowledgement = pendingAcknowledgement;
        }
        if ((seen & 2048) == 0) {
            this.eventOutbox = CollectionsKt.emptyList();
        } else {
            this.eventOutbox = eventOutbox;
        }
    }

    /**
     * A set bit keeps the current value, and a clear bit takes the argument. ownerKioskId and
     * ownerCredentialId are always carried over. For example, mask = 4087 (4095 with bit 8
     * cleared) replaces only receipt.
     */
    public static StoredKioskCounterOrder copy$default(StoredKioskCounterOrder storedKioskCounterOrder, PendingCounterOrder pending, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, KioskCounterOrderReceipt qrPayment, ArrayList heldCardPayments, List staffCardRecords, OrderEventDto receiptShownEvent, PendingKioskOrderAcknowledgement pendingAcknowledgement, List eventOutbox, int mask) {
        PendingCounterOrder newPending;
        KioskCounterOrderReceipt newReceipt;
        KioskCounterOrderReceipt newCardPayment;
        KioskCardEvidence newCardEvidence;
        KioskCounterOrderReceipt newQrPayment;
        List newHeldCardPayments;
        List newStaffCardRecords;
        OrderEventDto newReceiptShownEvent;
        PendingKioskOrderAcknowledgement newPendingAcknowledgement;
        List newEventOutbox;
        // Bits 1 and 2 of mask are never read, so the owner fields cannot be changed through this
        // method.
        Integer ownerKioskId = storedKioskCounterOrder.ownerKioskId;
        String ownerCredentialId = storedKioskCounterOrder.ownerCredentialId;
        if ((mask & 4) != 0) {
            newPending = storedKioskCounterOrder.pending;
        } else {
            newPending = pending;
        }
        if ((mask & 8) != 0) {
            newReceipt = storedKioskCounterOrder.receipt;
        } else {
            newReceipt = receipt;
        }
        if ((mask & 16) != 0) {
            newCardPayment = storedKioskCounterOrder.cardPayment;
        } else {
            newCardPayment = cardPayment;
        }
        if ((mask & 32) != 0) {
            newCardEvidence = storedKioskCounterOrder.cardEvidence;
        } else {
            newCardEvidence = cardEvidence;
        }
        if ((mask & 64) != 0) {
            newQrPayment = storedKioskCounterOrder.qrPayment;
        } else {
            newQrPayment = qrPayment;
        }
        if ((mask & 128) != 0) {
            newHeldCardPayments = storedKioskCounterOrder.heldCardPayments;
        } else {
            // heldCardPayments is typed ArrayList here although the field is a List. For a clear
            // bit the argument is used as given, even null, until the checks below.
            newHeldCardPayments = heldCardPayments;
        }
        if ((mask & 256) != 0) {
            newStaffCardRecords = storedKioskCounterOrder.staffCardRecords;
        } else {
            newStaffCardRecords = staffCardRecords;
        }
        if ((mask & 512) != 0) {
            newReceiptShownEvent = storedKioskCounterOrder.receiptShownEvent;
        } else {
            newReceiptShownEvent = receiptShownEvent;
        }
        if ((mask & 1024) != 0) {
            newPendingAcknowledgement = storedKioskCounterOrder.pendingAcknowledgement;
        } else {
            newPendingAcknowledgement = pendingAcknowledgement;
        }
        if ((mask & 2048) != 0) {
            newEventOutbox = storedKioskCounterOrder.eventOutbox;
        } else {
            newEventOutbox = eventOutbox;
        }
        // If any of the three chosen lists is null, NullPointerException is thrown here, before
        // construction. The plain constructor itself checks only heldCardPayments and
        // staffCardRecords.
        newHeldCardPayments.getClass();
        newStaffCardRecords.getClass();
        newEventOutbox.getClass();
        // The result is a new object and the original is not modified. Lists that are kept are
        // shared by reference with the original.
        return new StoredKioskCounterOrder(ownerKioskId, ownerCredentialId, newPending, newReceipt, newCardPayment, newCardEvidence, newQrPayment, newHeldCardPayments, newStaffCardRecords, newReceiptShownEvent, newPendingAcknowledgement, newEventOutbox);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another StoredKioskCounterOrder can be equal, and the class is final, so no
        // subclass can be.
        if (!(obj instanceof StoredKioskCounterOrder)) {
            return false;
        }
        StoredKioskCounterOrder storedKioskCounterOrder = (StoredKioskCounterOrder) obj;
        // Compares all twelve fields in declaration order with null-safe areEqual and stops at the
        // first difference.
        if (!Intrinsics.areEqual(this.ownerKioskId, storedKioskCounterOrder.ownerKioskId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerCredentialId, storedKioskCounterOrder.ownerCredentialId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pending, storedKioskCounterOrder.pending)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receipt, storedKioskCounterOrder.receipt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardPayment, storedKioskCounterOrder.cardPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardEvidence, storedKioskCounterOrder.cardEvidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPayment, storedKioskCounterOrder.qrPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heldCardPayments, storedKioskCounterOrder.heldCardPayments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.staffCardRecords, storedKioskCounterOrder.staffCardRecords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiptShownEvent, storedKioskCounterOrder.receiptShownEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingAcknowledgement, storedKioskCounterOrder.pendingAcknowledgement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventOutbox, storedKioskCounterOrder.eventOutbox)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each nullable field adds 0 when it is null. The running total is multiplied by 31 after
        // every field except the last.
        int absent = 0;
        Integer ownerKioskId = this.ownerKioskId;
        int result = (ownerKioskId == null ? 0 : ownerKioskId.hashCode()) * 31;
        String ownerCredentialId = this.ownerCredentialId;
        result = (result + (ownerCredentialId == null ? 0 : ownerCredentialId.hashCode())) * 31;
        PendingCounterOrder pending = this.pending;
        result = (result + (pending == null ? 0 : pending.hashCode())) * 31;
        KioskCounterOrderReceipt receipt = this.receipt;
        result = (result + (receipt == null ? 0 : receipt.hashCode())) * 31;
        KioskCounterOrderReceipt cardPayment = this.cardPayment;
        result = (result + (cardPayment == null ? 0 : cardPayment.hashCode())) * 31;
        KioskCardEvidence cardEvidence = this.cardEvidence;
        result = (result + (cardEvidence == null ? 0 : cardEvidence.hashCode())) * 31;
        KioskCounterOrderReceipt qrPayment = this.qrPayment;
        // heldCardPayments and staffCardRecords are folded in through DataClassHelpers.accumulate
        // with factor 31 rather than inline.
        result = DataClassHelpers.accumulate(DataClassHelpers.accumulate((result + (qrPayment == null ? 0 : qrPayment.hashCode())) * 31, 31, this.heldCardPayments), 31, this.staffCardRecords);
        OrderEventDto receiptShownEvent = this.receiptShownEvent;
        result = (result + (receiptShownEvent == null ? 0 : receiptShownEvent.hashCode())) * 31;
        PendingKioskOrderAcknowledgement pendingAcknowledgement = this.pendingAcknowledgement;
        // For pendingAcknowledgement, the hash of its receipt field is used, not the object's own
        // hashCode.
        result = (result + (pendingAcknowledgement != null ? pendingAcknowledgement.receipt.hashCode() : absent)) * 31;
        // eventOutbox is dereferenced here with no null check.
        return this.eventOutbox.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in declaration order.
        return "StoredKioskCounterOrder(ownerKioskId=" + this.ownerKioskId + ", ownerCredentialId=" + this.ownerCredentialId + ", pending=" + this.pending + ", receipt=" + this.receipt + ", cardPayment=" + this.cardPayment + ", cardEvidence=" + this.cardEvidence + ", qrPayment=" + this.qrPayment + ", heldCardPayments=" + this.heldCardPayments + ", staffCardRecords=" + this.staffCardRecords + ", receiptShownEvent=" + this.receiptShownEvent + ", pendingAcknowledgement=" + this.pendingAcknowledgement + ", eventOutbox=" + this.eventOutbox + ")";
    }

    /**
     * Plain constructor, used by copy$default and by the defaults constructor. It stores every
     * argument as given. It rejects null only for heldCardPayments and staffCardRecords, through
     * getClass throwing NullPointerException.
     */
    public StoredKioskCounterOrder(Integer ownerKioskId, String ownerCredentialId, PendingCounterOrder pending, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, KioskCounterOrderReceipt qrPayment, List heldCardPayments, List staffCardRecords, OrderEventDto receiptShownEvent, PendingKioskOrderAcknowledgement pendingAcknowledgement, List eventOutbox) {
        heldCardPayments.getClass();
        staffCardRecords.getClass();
        this.ownerKioskId = ownerKioskId;
        this.ownerCredentialId = ownerCredentialId;
        this.pending = pending;
        this.receipt = receipt;
        this.cardPayment = cardPayment;
        this.cardEvidence = cardEvidence;
        this.qrPayment = qrPayment;
        this.heldCardPayments = heldCardPayments;
        this.staffCardRecords = staffCardRecords;
        this.receiptShownEvent = receiptShownEvent;
        this.pendingAcknowledgement = pendingAcknowledgement;
        this.eventOutbox = eventOutbox;
    }
}
