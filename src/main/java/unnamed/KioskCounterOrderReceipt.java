/*
 * Immutable, serializable record of one kiosk counter order: the source cart, order identity,
 * statuses, amounts, loyalty, payment and fiscal-receipt details. The mask-taking constructor is
 * the deserialization entry point and fills defaults for absent optional fields. The plain
 * constructor stores every value as passed. copy builds a new receipt from an existing one and
 * swaps in new statuses, QR payment and fiscal receipt where its mask allows. validate and
 * isQrFiscalPending only read stored fields, and equals, hashCode and toString each walk all
 * twenty-two fields in declaration order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.text.StringsKt;

@Serializable
public final class KioskCounterOrderReceipt {
    public static final SerializerProvider Companion = new SerializerProvider();
    /**
     * The serializers are created lazily in PUBLICATION mode. Concurrent first readers may each
     * run a factory, but all of them then see one published serializer.
     */
    public static final Lazy[] childSerializers;
    public final KioskCartReference sourceCart;
    /**
     * validate rejects zero and negative values, so only an orderId greater than 0 passes.
     */
    public final int orderId;
    public final String orderNumber;
    public final KioskOrderStatus orderStatus;
    public final OrderPaymentAggregateStatus paymentStatus;
    /**
     * Must be non-blank for validate to pass. Both the plain constructor and copy reject null
     * here.
     */
    public final String idempotencyKey;
    /**
     * Boxed so that an absent amount can stay null. The primitive loyalty and discount amounts
     * below default to 0 instead.
     */
    public final Long payableAmountMinor;
    public final Long totalAmountMinor;
    public final long loyaltyAmountMinor;
    public final long programDiscountMinor;
    public final String currency;
    public final KioskOrderLoyaltyStatus loyaltyStatus;
    public final String tableLocator;
    public final String guestName;
    public final KioskPaymentMethod paymentMethod;
    public final TerminalReceipt terminalReceipt;
    public final KioskQrPayment qrPayment;
    public final KioskFiscalReceipt fiscalReceipt;
    /**
     * Both fiscal flags default to false when absent from the input. copy instead sets each to
     * true whenever its mask bit is clear.
     */
    public final boolean fiscalPrinted;
    public final boolean fiscalWaitOver;
    public final QuickRestoTillPlan tillOrder;
    public final String statusUrl;

    static {
        // Slot i belongs to field i in declaration order. Only slots 3, 4, 11 and 14 (orderStatus,
        // paymentStatus, loyaltyStatus, paymentMethod) hold a serializer; the other eighteen are
        // null.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{
                null,
                null,
                null,
                LazyKt.lazy(mode, () -> KioskOrderStatus.Companion.serializer()),
                LazyKt.lazy(mode, () -> OrderPaymentAggregateStatus.serializer()),
                null,
                null,
                null,
                null,
                null,
                null,
                LazyKt.lazy(mode, () -> KioskOrderLoyaltyStatus.Companion.serializer()),
                null,
                null,
                LazyKt.lazy(mode, () -> KioskPaymentMethod.Companion.serializer()),
                null,
                null,
                null,
                null,
                null,
                null,
                null
        };
    }

    /**
     * seen has bit i set when field i was present in the input. Bits 0 to 5 (mask 63) are
     * required. Each missing optional falls back to null, 0, KioskOrderLoyaltyStatus.NONE,
     * KioskPaymentMethod.COUNTER or false. For example, seen = 63 | 1024 keeps currency and defaults all
     * other optionals.
     */
    public KioskCounterOrderReceipt(int seen, KioskCartReference sourceCart, int orderId, String orderNumber, KioskOrderStatus orderStatus, OrderPaymentAggregateStatus paymentStatus, String idempotencyKey, Long payableAmountMinor, Long totalAmountMinor, long loyaltyAmountMinor, long programDiscountMinor, String currency, KioskOrderLoyaltyStatus loyaltyStatus, String tableLocator, String guestName, KioskPaymentMethod paymentMethod, TerminalReceipt terminalReceipt, KioskQrPayment qrPayment, KioskFiscalReceipt fiscalReceipt, boolean fiscalPrinted, boolean fiscalWaitOver, QuickRestoTillPlan tillOrder, String statusUrl) {
        // the first six fields are required
        if (63 != (seen & 63)) {
            // Receives seen, the required mask 63 and the descriptor. For seen = 61, bit 1 is
            // clear, so orderId is the missing field.
            SerializationErrors.throwMissingFieldException(seen, 63, KioskCounterOrderReceiptSerializer.INSTANCE.getDescriptor());
            // Ends this path abruptly so the final fields need no assignment on it. If the helper
            // ever returned, this line would throw a NullPointerException.
            throw null;
        }
        // Required fields are taken from the arguments unchanged. Only the sixteen optional fields
        // below consult their bits.
        this.sourceCart = sourceCart;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.paymentStatus = paymentStatus;
        this.idempotencyKey = idempotencyKey;
        // Bit 6 (64) guards payableAmountMinor. Each following bit k guards field k the same way,
        // up to bit 21 for statusUrl.
        if ((seen & 64) == 0) {
            this.payableAmountMinor = null;
        } else {
            this.payableAmountMinor = payableAmountMinor;
        }
        if ((seen & 128) == 0) {
            this.totalAmountMinor = null;
        } else {
            this.totalAmountMinor = totalAmountMinor;
        }
        if ((seen & 256) == 0) {
            // A primitive amount cannot hold null, so an absent value becomes 0L.
            this.loyaltyAmountMinor = 0L;
        } else {
            this.loyaltyAmountMinor = loyaltyAmountMinor;
        }
        if ((seen & 512) == 0) {
            this.programDiscountMinor = 0L;
        } else {
            this.programDiscountMinor = programDiscountMinor;
        }
        if ((seen & 1024) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 2048) == 0) {
            // An absent loyaltyStatus becomes NONE, not null, which fits the null check the plain
            // constructor applies to this field.
            this.loyaltyStatus = KioskOrderLoyaltyStatus.NONE;
        } else {
            this.loyaltyStatus = loyaltyStatus;
        }
        if ((seen & 4096) == 0) {
            this.tableLocator = null;
        } else {
            this.tableLocator = tableLocator;
        }
        if ((seen & 8192) == 0) {
            this.guestName = null;
        } else {
            this.guestName = guestName;
        }
        if ((seen & 16384) == 0) {
            // An absent paymentMethod becomes COUNTER, the same value copy uses when bit 14 of its
            // mask is clear.
            this.paymentMethod = KioskPaymentMethod.COUNTER;
        } else {
            this.paymentMethod = paymentMethod;
        }
        if ((seen & 32768) == 0) {
            this.terminalReceipt = null;
        } else {
            this.terminalReceipt = terminalReceipt;
        }
        if ((65536 & seen) == 0) {
            this.qrPayment = null;
        } else {
            this.qrPayment = qrPayment;
        }
        if ((131072 & seen) == 0) {
            this.fiscalReceipt = null;
        } else {
            this.fiscalReceipt = fiscalReceipt;
        }
        if ((262144 & seen) == 0) {
            this.fiscalPrinted = false;
        } else {
            this.fiscalPrinted = fiscalPrinted;
        }
        if ((seen & 524288) == 0) {
            this.fiscalWaitOver = false;
        } else {
            this.fiscalWaitOver = fiscalWaitOver;
        }
        // Bits 20 and 21 guard the last two fields. For example, seen = 63 | 1048576 keeps
        // tillOrder and leaves statusUrl null.
        this.tillOrder = (seen & 1048576) == 0 ? null : tillOrder;
        this.statusUrl = (seen & 2097152) == 0 ? null : statusUrl;
    }

    /**
     * Stores all twenty-two values as given, with no presence mask and no defaults. copy builds
     * its result through this constructor.
     */
    public KioskCounterOrderReceipt(
            KioskCartReference sourceCart,
            int orderId,
            String orderNumber,
            KioskOrderStatus orderStatus,
            OrderPaymentAggregateStatus paymentStatus,
            String idempotencyKey,
            Long payableAmountMinor,
            Long totalAmountMinor,
            long loyaltyAmountMinor,
            long programDiscountMinor,
            String currency,
            KioskOrderLoyaltyStatus loyaltyStatus,
            String tableLocator,
            String guestName,
            KioskPaymentMethod paymentMethod,
            TerminalReceipt terminalReceipt,
            KioskQrPayment qrPayment,
            KioskFiscalReceipt fiscalReceipt,
            boolean fiscalPrinted,
            boolean fiscalWaitOver,
            QuickRestoTillPlan tillOrder,
            String statusUrl) {
        // Each getClass() call throws NullPointerException before any field is set if orderNumber,
        // idempotencyKey, loyaltyStatus or paymentMethod is null.
        orderNumber.getClass();
        idempotencyKey.getClass();
        loyaltyStatus.getClass();
        paymentMethod.getClass();
        this.sourceCart = sourceCart;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.paymentStatus = paymentStatus;
        this.idempotencyKey = idempotencyKey;
        this.payableAmountMinor = payableAmountMinor;
        this.totalAmountMinor = totalAmountMinor;
        this.loyaltyAmountMinor = loyaltyAmountMinor;
        this.programDiscountMinor = programDiscountMinor;
        this.currency = currency;
        this.loyaltyStatus = loyaltyStatus;
        this.tableLocator = tableLocator;
        this.guestName = guestName;
        this.paymentMethod = paymentMethod;
        this.terminalReceipt = terminalReceipt;
        this.qrPayment = qrPayment;
        this.fiscalReceipt = fiscalReceipt;
        this.fiscalPrinted = fiscalPrinted;
        this.fiscalWaitOver = fiscalWaitOver;
        this.tillOrder = tillOrder;
        this.statusUrl = statusUrl;
    }

    /**
     * A set mask bit keeps the receipt's field and a clear bit takes the replacement. Bit 3 covers
     * orderStatus, bit 4 paymentStatus, bit 14 paymentMethod (else COUNTER), bit 16 qrPayment and
     * bit 17 fiscalReceipt. Bits 18 and 19 cover fiscalPrinted and fiscalWaitOver, which become
     * true when clear. All other fields are copied unchanged. For example, mask = 16384 | 262144 |
     * 524288 takes the four passed values and keeps the payment method and both flags.
     */
    public static KioskCounterOrderReceipt copy(KioskCounterOrderReceipt receipt, KioskOrderStatus newOrderStatus, OrderPaymentAggregateStatus newPaymentStatus, KioskQrPayment newQrPayment, KioskFiscalReceipt newFiscalReceipt, int mask) {
        // Starts as COUNTER and is replaced only when bit 14 of mask is set.
        KioskPaymentMethod paymentMethod = KioskPaymentMethod.COUNTER;
        KioskCartReference sourceCart = receipt.sourceCart;
        int orderId = receipt.orderId;
        String orderNumber = receipt.orderNumber;
        KioskOrderStatus orderStatus = (mask & 8) != 0 ? receipt.orderStatus : newOrderStatus;
        OrderPaymentAggregateStatus paymentStatus = (mask & 16) != 0 ? receipt.paymentStatus : newPaymentStatus;
        String idempotencyKey = receipt.idempotencyKey;
        Long payableAmountMinor = receipt.payableAmountMinor;
        Long totalAmountMinor = receipt.totalAmountMinor;
        long loyaltyAmountMinor = receipt.loyaltyAmountMinor;
        long programDiscountMinor = receipt.programDiscountMinor;
        String currency = receipt.currency;
        KioskOrderLoyaltyStatus loyaltyStatus = receipt.loyaltyStatus;
        String tableLocator = receipt.tableLocator;
        String guestName = receipt.guestName;
        if ((mask & 16384) != 0) {
            paymentMethod = receipt.paymentMethod;
        }
        KioskPaymentMethod paymentMethodOrDefault = paymentMethod;
        TerminalReceipt terminalReceipt = receipt.terminalReceipt;
        KioskQrPayment qrPayment = (mask & 65536) != 0 ? receipt.qrPayment : newQrPayment;
        KioskFiscalReceipt fiscalReceipt = (mask & 131072) != 0 ? receipt.fiscalReceipt : newFiscalReceipt;
        // copy takes no flag arguments, so a clear bit 18 or 19 yields a fixed true rather than a
        // passed value.
        boolean printed = (mask & 262144) != 0 ? receipt.fiscalPrinted : true;
        boolean waitOver = (mask & 524288) != 0 ? receipt.fiscalWaitOver : true;
        // The null checks run on the resolved values. For example, a null newOrderStatus chosen by
        // a clear bit 3 throws NullPointerException here, before any object is built.
        receipt.getClass();
        sourceCart.getClass();
        orderNumber.getClass();
        orderStatus.getClass();
        paymentStatus.getClass();
        idempotencyKey.getClass();
        loyaltyStatus.getClass();
        paymentMethodOrDefault.getClass();
        // tillOrder and statusUrl have no mask bit and always come straight from receipt.
        return new KioskCounterOrderReceipt(
                sourceCart,
                orderId,
                orderNumber,
                orderStatus,
                paymentStatus,
                idempotencyKey,
                payableAmountMinor,
                totalAmountMinor,
                loyaltyAmountMinor,
                programDiscountMinor,
                currency,
                loyaltyStatus,
                tableLocator,
                guestName,
                paymentMethodOrDefault,
                terminalReceipt,
                qrPayment,
                fiscalReceipt,
                printed,
                waitOver,
                receipt.tillOrder,
                receipt.statusUrl);
    }

    /**
     * True only for a QR payment whose fiscal wait is not over and whose fiscal receipt has a
     * status other than ISSUED, FAILED or NEEDS_REVIEW. A missing receipt or a null status gives
     * false. The null checks must stay ahead of the status comparisons, or a null status would
     * count as pending.
     */
    public final boolean isQrFiscalPending() {
        return this.paymentMethod == KioskPaymentMethod.QR
                && !this.fiscalWaitOver
                && this.fiscalReceipt != null
                && this.fiscalReceipt.status != null
                && this.fiscalReceipt.status != KioskFiscalReceiptStatus.ISSUED
                && this.fiscalReceipt.status != KioskFiscalReceiptStatus.FAILED
                && this.fiscalReceipt.status != KioskFiscalReceiptStatus.NEEDS_REVIEW;
    }

    /**
     * The cart is checked first, then orderId must be positive, then orderNumber and then
     * idempotencyKey must be non-blank. The return after the orderId failure and the else-if chain
     * mean this method calls fail at most once, with the first failing code.
     */
    public final void validate() {
        CartSyncSupportKt.validate(this.sourceCart);
        if (this.orderId <= 0) {
            DataClassHelpers.fail("KIOSK_COUNTER_ORDER_ID_INVALID");
            return;
        }
        // isBlank counts empty and whitespace-only strings, so an orderNumber of "  " fails here.
        if (StringsKt.isBlank(this.orderNumber)) {
            DataClassHelpers.fail("KIOSK_COUNTER_ORDER_NUMBER_INVALID");
        } else if (StringsKt.isBlank(this.idempotencyKey)) {
            DataClassHelpers.fail("KIOSK_COUNTER_IDEMPOTENCY_KEY_INVALID");
        }
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Intrinsics.areEqual
     * treats two nulls as equal and otherwise calls equals on the left value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskCounterOrderReceipt)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.sourceCart, ((KioskCounterOrderReceipt)other).sourceCart)) {
            return false;
        }
        if (this.orderId != ((KioskCounterOrderReceipt)other).orderId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderNumber, ((KioskCounterOrderReceipt)other).orderNumber)) {
            return false;
        }
        // The status, loyalty and payment-method fields are compared by reference with !=, not
        // with equals.
        if (this.orderStatus != ((KioskCounterOrderReceipt)other).orderStatus) {
            return false;
        }
        if (this.paymentStatus != ((KioskCounterOrderReceipt)other).paymentStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotencyKey, ((KioskCounterOrderReceipt)other).idempotencyKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payableAmountMinor, ((KioskCounterOrderReceipt)other).payableAmountMinor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalAmountMinor, ((KioskCounterOrderReceipt)other).totalAmountMinor)) {
            return false;
        }
        if (this.loyaltyAmountMinor != ((KioskCounterOrderReceipt)other).loyaltyAmountMinor) {
            return false;
        }
        if (this.programDiscountMinor != ((KioskCounterOrderReceipt)other).programDiscountMinor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, ((KioskCounterOrderReceipt)other).currency)) {
            return false;
        }
        if (this.loyaltyStatus != ((KioskCounterOrderReceipt)other).loyaltyStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tableLocator, ((KioskCounterOrderReceipt)other).tableLocator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guestName, ((KioskCounterOrderReceipt)other).guestName)) {
            return false;
        }
        if (this.paymentMethod != ((KioskCounterOrderReceipt)other).paymentMethod) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terminalReceipt, ((KioskCounterOrderReceipt)other).terminalReceipt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrPayment, ((KioskCounterOrderReceipt)other).qrPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscalReceipt, ((KioskCounterOrderReceipt)other).fiscalReceipt)) {
            return false;
        }
        if (this.fiscalPrinted != ((KioskCounterOrderReceipt)other).fiscalPrinted) {
            return false;
        }
        if (this.fiscalWaitOver != ((KioskCounterOrderReceipt)other).fiscalWaitOver) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillOrder, ((KioskCounterOrderReceipt)other).tillOrder)) {
            return false;
        }
        return Intrinsics.areEqual(this.statusUrl, ((KioskCounterOrderReceipt)other).statusUrl);
    }

    /**
     * Uses a 31-multiplier fold over every field in the same order as equals, so equal receipts
     * hash alike. A null optional field adds 0, and statusUrl is added last with no final
     * multiply.
     */
    @Override
    public final int hashCode() {
        int hash = this.sourceCart.hashCode() * 31;
        hash = DataClassHelpers.hashInt(this.orderId, hash, 31);
        hash = DataClassHelpers.hashString(this.orderNumber, hash, 31);
        hash = (this.orderStatus.hashCode() + hash) * 31;
        hash = (this.paymentStatus.hashCode() + hash) * 31;
        hash = DataClassHelpers.hashString(this.idempotencyKey, hash, 31);
        Long payable = this.payableAmountMinor;
        hash = (hash + (payable == null ? 0 : payable.hashCode())) * 31;
        Long total = this.totalAmountMinor;
        // Folds in totalAmountMinor, then loyaltyAmountMinor and programDiscountMinor through
        // nested hashLong calls.
        hash = DataClassHelpers.hashLong(DataClassHelpers.hashLong((hash + (total == null ? 0 : total.hashCode())) * 31, this.loyaltyAmountMinor, 31), this.programDiscountMinor, 31);
        String currency = this.currency;
        hash = (hash + (currency == null ? 0 : currency.hashCode())) * 31;
        hash = (this.loyaltyStatus.hashCode() + hash) * 31;
        String tableLocator = this.tableLocator;
        hash = (hash + (tableLocator == null ? 0 : tableLocator.hashCode())) * 31;
        String guestName = this.guestName;
        hash = (hash + (guestName == null ? 0 : guestName.hashCode())) * 31;
        hash = (this.paymentMethod.hashCode() + hash) * 31;
        TerminalReceipt receipt = this.terminalReceipt;
        hash = (hash + (receipt == null ? 0 : receipt.hashCode())) * 31;
        KioskQrPayment qrPayment = this.qrPayment;
        hash = (hash + (qrPayment == null ? 0 : qrPayment.hashCode())) * 31;
        KioskFiscalReceipt fiscal = this.fiscalReceipt;
        // hashBoolean takes the running hash first and the flag last. The next line folds
        // fiscalWaitOver inline with Boolean.hashCode, which is 1231 for true and 1237 for false.
        hash = DataClassHelpers.hashBoolean((hash + (fiscal == null ? 0 : fiscal.hashCode())) * 31, 31, this.fiscalPrinted);
        hash = (Boolean.hashCode(this.fiscalWaitOver) + hash) * 31;
        hash = (hash + (this.tillOrder == null ? 0 : this.tillOrder.hashCode())) * 31;
        return hash + (this.statusUrl == null ? 0 : this.statusUrl.hashCode());
    }

    /**
     * Prints every field as name=value in declaration order. Null fields appear as "null" through
     * string concatenation.
     */
    @Override
    public final String toString() {
        String currency = this.currency;
        String tableLocator = this.tableLocator;
        String guestName = this.guestName;
        KioskFiscalReceipt fiscal = this.fiscalReceipt;
        return "KioskCounterOrderReceipt(sourceCart=" + this.sourceCart + ", orderId=" + this.orderId + ", orderNumber=" + this.orderNumber + ", orderStatus=" + this.orderStatus + ", paymentStatus=" + this.paymentStatus + ", idempotencyKey=" + this.idempotencyKey + ", payableAmountMinor=" + this.payableAmountMinor + ", totalAmountMinor=" + this.totalAmountMinor + ", loyaltyAmountMinor=" + this.loyaltyAmountMinor + ", programDiscountMinor=" + this.programDiscountMinor + ", currency=" + currency + ", loyaltyStatus=" + this.loyaltyStatus + ", tableLocator=" + tableLocator + ", guestName=" + guestName + ", paymentMethod=" + this.paymentMethod + ", terminalReceipt=" + this.terminalReceipt + ", qrPayment=" + this.qrPayment + ", fiscalReceipt=" + fiscal + ", fiscalPrinted=" + this.fiscalPrinted + ", fiscalWaitOver=" + this.fiscalWaitOver + ", tillOrder=" + this.tillOrder + ", statusUrl=" + this.statusUrl + ")";
    }
}
