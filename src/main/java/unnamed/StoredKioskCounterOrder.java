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

/**
 * Persisted counter-order state with twelve fields. In the deserializing constructor, bit 1 <<
 * index marks field index as present.
 */
@Serializable
public final class StoredKioskCounterOrder {
    public static final StoredKioskCounterOrderCompanion Companion = new StoredKioskCounterOrderCompanion();
    public static final Lazy[] childSerializers;
    public final Integer ownerKioskId;
    public final String ownerCredentialId;
    public final PendingCounterOrder pending;
    public final KioskCounterOrderReceipt receipt;
    public final KioskCounterOrderReceipt cardPayment;
    public final KioskCardEvidence cardEvidence;
    public final KioskCounterOrderReceipt qrPayment;
    public final List heldCardPayments;
    public final List staffCardRecords;
    public final OrderEventDto receiptShownEvent;
    public final PendingKioskOrderAcknowledgement pendingAcknowledgement;
    public final List eventOutbox;

    /**
     * Here a set bit means "use the default", the opposite sense from the deserializing
     * constructor. Bits 1, 2, 16, 32, 128 and 256 replace their argument with null or emptyList(). The
     * other fields are always null, and eventOutbox is always emptyList().
     */
    public StoredKioskCounterOrder(Integer ownerKioskId2, String ownerCredentialId, KioskCounterOrderReceipt cardPayment2, KioskCardEvidence cardEvidence2, List heldCardPayments2, List stagedCardRecords, int i) {
        this((i & 1) != 0 ? null : ownerKioskId2, (i & 2) != 0 ? null : ownerCredentialId, (PendingCounterOrder) null, (KioskCounterOrderReceipt) null, (i & 16) != 0 ? null : cardPayment2, (i & 32) != 0 ? null : cardEvidence2, (KioskCounterOrderReceipt) null, (i & 128) != 0 ? CollectionsKt.emptyList() : heldCardPayments2, (i & 256) != 0 ? CollectionsKt.emptyList() : stagedCardRecords, (OrderEventDto) null, (PendingKioskOrderAcknowledgement) null, CollectionsKt.emptyList());
    }

    static {
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // Only the three list fields at indexes 7, 8 and 11 have element serializers. Every other
        // slot is null.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(KioskCounterOrderReceiptSerializer.INSTANCE)), LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer())), null, null, LazyKt.lazy(publication, () -> BuiltinSerializersKt.ListSerializer(OrderEventDto.Companion.serializer()))};
    }

    /**
     * No field is required, so throwMissingFieldException is never called. A clear bit gives null,
     * or emptyList() for the three lists. For example, i = 0 gives all nulls and three emptyList()
     * values.
     */
    public StoredKioskCounterOrder(int i, Integer num, String str, PendingCounterOrder orderPayload, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, KioskCounterOrderReceipt qrPayment, List list, List list2, OrderEventDto orderEventInput, PendingKioskOrderAcknowledgement pendingAck, List list3) {
        if ((i & 1) == 0) {
            this.ownerKioskId = null;
        } else {
            this.ownerKioskId = num;
        }
        if ((i & 2) == 0) {
            this.ownerCredentialId = null;
        } else {
            this.ownerCredentialId = str;
        }
        if ((i & 4) == 0) {
            this.pending = null;
        } else {
            this.pending = orderPayload;
        }
        if ((i & 8) == 0) {
            this.receipt = null;
        } else {
            this.receipt = receipt;
        }
        if ((i & 16) == 0) {
            this.cardPayment = null;
        } else {
            this.cardPayment = cardPayment;
        }
        if ((i & 32) == 0) {
            this.cardEvidence = null;
        } else {
            this.cardEvidence = cardEvidence;
        }
        if ((i & 64) == 0) {
            this.qrPayment = null;
        } else {
            this.qrPayment = qrPayment;
        }
        if ((i & 128) == 0) {
            this.heldCardPayments = CollectionsKt.emptyList();
        } else {
            this.heldCardPayments = list;
        }
        if ((i & 256) == 0) {
            this.staffCardRecords = CollectionsKt.emptyList();
        } else {
            this.staffCardRecords = list2;
        }
        if ((i & 512) == 0) {
            this.receiptShownEvent = null;
        } else {
            this.receiptShownEvent = orderEventInput;
        }
        if ((i & 1024) == 0) {
            this.pendingAcknowledgement = null;
        } else {
            this.pendingAcknowledgement = pendingAck;
        }
        if ((i & 2048) == 0) {
            this.eventOutbox = CollectionsKt.emptyList();
        } else {
            this.eventOutbox = list3;
        }
    }

    /**
     * A set bit keeps the current value, and a clear bit takes the argument. ownerKioskId and
     * ownerCredentialId are always carried over. For example, i = 4087 (4095 with bit 8 cleared)
     * replaces only receipt.
     */
    public static StoredKioskCounterOrder copy$default(StoredKioskCounterOrder storedKioskCounterOrder, PendingCounterOrder orderPayload, KioskCounterOrderReceipt receipt, KioskCounterOrderReceipt cardPayment, KioskCardEvidence cardEvidence, KioskCounterOrderReceipt qrPayment, ArrayList arrayList, List list, OrderEventDto orderEventInput, PendingKioskOrderAcknowledgement pendingAck, List list2, int i) {
        PendingCounterOrder orderPayload2;
        KioskCounterOrderReceipt receipt2;
        KioskCounterOrderReceipt cardPayment2;
        KioskCardEvidence cardEvidence2;
        KioskCounterOrderReceipt qrPayment2;
        List list3;
        List list4;
        OrderEventDto orderEventInput2;
        PendingKioskOrderAcknowledgement pendingAck2;
        List list5;
        Integer num = storedKioskCounterOrder.ownerKioskId;
        String str = storedKioskCounterOrder.ownerCredentialId;
        if ((i & 4) != 0) {
            orderPayload2 = storedKioskCounterOrder.pending;
        } else {
            orderPayload2 = orderPayload;
        }
        if ((i & 8) != 0) {
            receipt2 = storedKioskCounterOrder.receipt;
        } else {
            receipt2 = receipt;
        }
        if ((i & 16) != 0) {
            cardPayment2 = storedKioskCounterOrder.cardPayment;
        } else {
            cardPayment2 = cardPayment;
        }
        if ((i & 32) != 0) {
            cardEvidence2 = storedKioskCounterOrder.cardEvidence;
        } else {
            cardEvidence2 = cardEvidence;
        }
        if ((i & 64) != 0) {
            qrPayment2 = storedKioskCounterOrder.qrPayment;
        } else {
            qrPayment2 = qrPayment;
        }
        if ((i & 128) != 0) {
            list3 = storedKioskCounterOrder.heldCardPayments;
        } else {
            list3 = arrayList;
        }
        if ((i & 256) != 0) {
            list4 = storedKioskCounterOrder.staffCardRecords;
        } else {
            list4 = list;
        }
        if ((i & 512) != 0) {
            orderEventInput2 = storedKioskCounterOrder.receiptShownEvent;
        } else {
            orderEventInput2 = orderEventInput;
        }
        if ((i & 1024) != 0) {
            pendingAck2 = storedKioskCounterOrder.pendingAcknowledgement;
        } else {
            pendingAck2 = pendingAck;
        }
        if ((i & 2048) != 0) {
            list5 = storedKioskCounterOrder.eventOutbox;
        } else {
            list5 = list2;
        }
        // The three lists must be non-null at this point. The primary constructor checks only the
        // first two.
        list3.getClass();
        list4.getClass();
        list5.getClass();
        return new StoredKioskCounterOrder(num, str, orderPayload2, receipt2, cardPayment2, cardEvidence2, qrPayment2, list3, list4, orderEventInput2, pendingAck2, list5);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredKioskCounterOrder)) {
            return false;
        }
        StoredKioskCounterOrder storedKioskCounterOrder = (StoredKioskCounterOrder) obj;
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
        int absent = 0;
        Integer num = this.ownerKioskId;
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.ownerCredentialId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        PendingCounterOrder orderPayload = this.pending;
        result = (result + (orderPayload == null ? 0 : orderPayload.hashCode())) * 31;
        KioskCounterOrderReceipt receipt = this.receipt;
        result = (result + (receipt == null ? 0 : receipt.hashCode())) * 31;
        KioskCounterOrderReceipt cardPayment = this.cardPayment;
        result = (result + (cardPayment == null ? 0 : cardPayment.hashCode())) * 31;
        KioskCardEvidence cardEvidence = this.cardEvidence;
        result = (result + (cardEvidence == null ? 0 : cardEvidence.hashCode())) * 31;
        KioskCounterOrderReceipt qrPayment = this.qrPayment;
        result = DataClassHelpers.accumulate(DataClassHelpers.accumulate((result + (qrPayment == null ? 0 : qrPayment.hashCode())) * 31, 31, this.heldCardPayments), 31, this.staffCardRecords);
        OrderEventDto orderEventInput = this.receiptShownEvent;
        result = (result + (orderEventInput == null ? 0 : orderEventInput.hashCode())) * 31;
        PendingKioskOrderAcknowledgement pendingAck = this.pendingAcknowledgement;
        // pendingAcknowledgement is hashed through its value field, not its own hashCode. A null
        // contributes 0.
        result = (result + (pendingAck != null ? pendingAck.receipt.hashCode() : absent)) * 31;
        // eventOutbox is added last and not multiplied by 31.
        return this.eventOutbox.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "StoredKioskCounterOrder(ownerKioskId=" + this.ownerKioskId + ", ownerCredentialId=" + this.ownerCredentialId + ", pending=" + this.pending + ", receipt=" + this.receipt + ", cardPayment=" + this.cardPayment + ", cardEvidence=" + this.cardEvidence + ", qrPayment=" + this.qrPayment + ", heldCardPayments=" + this.heldCardPayments + ", staffCardRecords=" + this.staffCardRecords + ", receiptShownEvent=" + this.receiptShownEvent + ", pendingAcknowledgement=" + this.pendingAcknowledgement + ", eventOutbox=" + this.eventOutbox + ")";
    }

    /**
     * heldCardPayments and staffCardRecords throw NullPointerException when null. eventOutbox is
     * stored without a check.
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
