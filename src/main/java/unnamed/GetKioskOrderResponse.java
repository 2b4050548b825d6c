/*
 * An immutable, kotlinx-serializable value for an order lookup: the id, the number, three enum
 * statuses, an optional QR payment and receipt, and a status URL. The constructor takes a presence
 * mask from the serializer and builds the object only when all eight elements were seen. equals(),
 * hashCode() and toString() then work field by field, and serializer() returns the shared
 * GetKioskOrderResponseSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

@Serializable
public final class GetKioskOrderResponse {
    public static final GetKioskOrderResponseCompanion Companion = new GetKioskOrderResponseCompanion();
    /**
     * One entry per element in descriptor order; only the three enum elements at indices 2, 3 and
     * 4 have serializers here, each created lazily. PUBLICATION mode allows concurrent first calls
     * to compute a value each, but only one result is stored and returned afterwards.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> KioskOrderStatus.Companion.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> OrderPaymentAggregateStatus.serializer()), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> KioskOrderCheckoutMode.serializer()), null, null, null};
    public final int orderId;
    public final String orderNumber;
    public final KioskOrderStatus orderStatus;
    public final KioskQrPayment qrPayment;
    public final KioskOrderReceipt receipt;
    public final KioskOrderCheckoutMode checkoutMode;
    public final OrderPaymentAggregateStatus paymentStatus;
    public final String statusUrl;

    public GetKioskOrderResponse(int seen, int orderId, String orderNumber, KioskOrderStatus orderStatus, OrderPaymentAggregateStatus paymentStatus, KioskOrderCheckoutMode checkoutMode, KioskQrPayment qrPayment, KioskOrderReceipt receipt, String statusUrl) {
        // Each of the eight elements owns one bit, so 255 means every element arrived. For
        // example, seen = 127 lacks bit 128, so 127 & 255 is not 255 and the missing-field error
        // is raised with this class's descriptor.
        if (255 != (seen & 255)) {
            SerializationErrors.throwMissingFieldException(seen, 255, GetKioskOrderResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.paymentStatus = paymentStatus;
        this.checkoutMode = checkoutMode;
        this.qrPayment = qrPayment;
        this.receipt = receipt;
        this.statusUrl = statusUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetKioskOrderResponse)) {
            return false;
        }
        GetKioskOrderResponse getKioskOrderResponse = (GetKioskOrderResponse) obj;
        // Enum fields are compared by identity; the other fields go through null-safe areEqual.
        return this.orderId == getKioskOrderResponse.orderId && Intrinsics.areEqual(this.orderNumber, getKioskOrderResponse.orderNumber) && this.orderStatus == getKioskOrderResponse.orderStatus && this.paymentStatus == getKioskOrderResponse.paymentStatus && this.checkoutMode == getKioskOrderResponse.checkoutMode && Intrinsics.areEqual(this.qrPayment, getKioskOrderResponse.qrPayment) && Intrinsics.areEqual(this.receipt, getKioskOrderResponse.receipt) && Intrinsics.areEqual(this.statusUrl, getKioskOrderResponse.statusUrl);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in constructor order. orderNumber, qrPayment,
        // receipt and statusUrl hash as 0 when null, while the three enum fields are hashed
        // directly.
        int iHashCode = ((Integer.hashCode(this.orderId) * 31) + (this.orderNumber == null ? 0 : this.orderNumber.hashCode())) * 31;
        int iHashCode2 = (this.orderStatus.hashCode() + iHashCode) * 31;
        int iHashCode3 = (this.paymentStatus.hashCode() + iHashCode2) * 31;
        int iHashCode4 = (this.checkoutMode.hashCode() + iHashCode3) * 31;
        KioskQrPayment qrPayment = this.qrPayment;
        int iHashCode5 = (iHashCode4 + (qrPayment == null ? 0 : qrPayment.hashCode())) * 31;
        KioskOrderReceipt receipt = this.receipt;
        int iHashCode6 = (iHashCode5 + (receipt == null ? 0 : receipt.hashCode())) * 31;
        String statusUrl = this.statusUrl;
        return iHashCode6 + (statusUrl != null ? statusUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order that equals() compares them.
        StringBuilder sb = new StringBuilder("GetKioskOrderResponse(orderId=");
        sb.append(this.orderId);
        sb.append(", orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", orderStatus=");
        sb.append(this.orderStatus);
        sb.append(", paymentStatus=");
        sb.append(this.paymentStatus);
        sb.append(", checkoutMode=");
        sb.append(this.checkoutMode);
        sb.append(", qrPayment=");
        sb.append(this.qrPayment);
        sb.append(", receipt=");
        sb.append(this.receipt);
        sb.append(", statusUrl=");
        sb.append(this.statusUrl);
        sb.append(")");
        return sb.toString();
    }

    public static KSerializer serializer() {
        return GetKioskOrderResponseSerializer.INSTANCE;
    }
}
