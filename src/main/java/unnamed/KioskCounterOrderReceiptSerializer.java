/*
 * Converts a KioskCounterOrderReceipt to and from kotlinx.serialization's structured encoding, using a fixed
 * 22-element descriptor built once in the static block. The descriptor's element order is the
 * contract all three methods share. deserialize switches on the index the decoder returns,
 * serialize writes elements by the same indices, and childSerializers lists one serializer per
 * index in that order. Some element serializers come from KioskCounterOrderReceipt.childSerializers, a lazily
 * filled array that is read only at indices 3, 4, 11 and 14. Deserialization collects a presence
 * bitmask alongside the values and passes both to the ActiveOrder constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskCounterOrderReceiptSerializer implements GeneratedSerializer {
    /**
     * Shared stateless instance; the descriptor is created with it as its owning serializer, so
     * both are assigned together in the static block.
     */
    public static final KioskCounterOrderReceiptSerializer INSTANCE;
    /**
     * Element names and optionality are fixed at class load, and getDescriptor returns this object
     * unchanged.
     */
    private static final SerialDescriptor descriptor;

    static {
        KioskCounterOrderReceiptSerializer serializer = new KioskCounterOrderReceiptSerializer();
        INSTANCE = serializer;
        // Declares 22 elements; this count must match the number of l calls below and the length
        // of childSerializers, because encode and decode both use every index from 0 to 21.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskCounterOrderReceipt", serializer, 22);
        // The boolean passed to l marks an element optional. Elements 0 to 5 pass false and
        // serialize always writes them. Elements 6 to 21 pass true and are written only when their
        // value is non-default or when out.f returns true.
        generatedDescriptor.addElement("sourceCart", false);
        generatedDescriptor.addElement("orderId", false);
        generatedDescriptor.addElement("orderNumber", false);
        generatedDescriptor.addElement("orderStatus", false);
        generatedDescriptor.addElement("paymentStatus", false);
        generatedDescriptor.addElement("idempotencyKey", false);
        generatedDescriptor.addElement("payableAmountMinor", true);
        generatedDescriptor.addElement("totalAmountMinor", true);
        generatedDescriptor.addElement("loyaltyAmountMinor", true);
        generatedDescriptor.addElement("programDiscountMinor", true);
        generatedDescriptor.addElement("currency", true);
        generatedDescriptor.addElement("loyaltyStatus", true);
        generatedDescriptor.addElement("tableLocator", true);
        generatedDescriptor.addElement("guestName", true);
        generatedDescriptor.addElement("paymentMethod", true);
        generatedDescriptor.addElement("terminalReceipt", true);
        generatedDescriptor.addElement("qrPayment", true);
        generatedDescriptor.addElement("fiscalReceipt", true);
        generatedDescriptor.addElement("fiscalPrinted", true);
        generatedDescriptor.addElement("fiscalWaitOver", true);
        generatedDescriptor.addElement("tillOrder", true);
        generatedDescriptor.addElement("statusUrl", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = KioskCounterOrderReceiptSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Lazy holders indexed by element position; only slots 3, 4, 11 and 14 are read here, and
        // getValue resolves each one on first use.
        Lazy[] kSerializerArr = KioskCounterOrderReceipt.childSerializers;
        boolean reading = true;

        KioskCartReference cartReference = null;

        // Bit n is set when element n is read; for example, element 15 sets 1 << 15 = 32768.
        // Elements that never arrive leave their bit clear, so a missing field stays
        // distinguishable from one read as null, zero or false.
        int bitMask1 = 0;

        // Placeholder values for elements that never arrive; they are passed on unchanged, and the
        // bitmask records that they were not read.
        int orderId = 0;

        String number = null;

        KioskOrderStatus orderStatus = null;

        OrderPaymentAggregateStatus paymentStatus = null;

        String idempotencyKey = null;

        Long total = null;

        Long payable = null;

        long loyalty = 0;

        long discount = 0;

        String currency = null;

        KioskOrderLoyaltyStatus loyaltyStatus = null;

        String tableLocator = null;

        String guestName = null;

        KioskPaymentMethod paymentMethod = null;

        TerminalReceipt terminalReceipt = null;

        KioskQrPayment qrPayment = null;

        KioskFiscalReceipt fiscal = null;

        boolean fiscalPrinted = false;

        boolean fiscalWaitOver = false;

        QuickRestoTillPlan tillOrder = null;

        String statusUrl = null;

        while (reading) {
            // Asks the decoder for the next element index, and the loop runs until it returns -1.
            // Elements may arrive in any order or more than once: each read receives the previous
            // value, and the result of the later read is kept.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Non-nullable composite elements are read through r. Nullable ones (6, 7, 10,
                    // 12, 13, 15 to 17, 20 and 21) are read through x, matching the y0-wrapped
                    // entries in childSerializers.
                    cartReference = input.decodeSerializableElement(descriptor, 0, KioskCartReferenceSerializer.INSTANCE, cartReference);
                    bitMask1 = bitMask1 | 1;
                    continue;
                case 1:
                    // Primitive elements use dedicated reads: s for the int at index 1, n for the
                    // strings at 2 and 5, D for the longs at 8 and 9, and y for the booleans at 18
                    // and 19.
                    orderId = input.decodeIntElement(descriptor, 1);
                    bitMask1 = bitMask1 | 2;
                    continue;
                case 2:
                    number = input.decodeStringElement(descriptor, 2);
                    bitMask1 = bitMask1 | 4;
                    continue;
                case 3:
                    orderStatus = input.decodeSerializableElement(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), orderStatus);
                    bitMask1 = bitMask1 | 8;
                    continue;
                case 4:
                    paymentStatus = input.decodeSerializableElement(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), paymentStatus);
                    bitMask1 = bitMask1 | 0x10;
                    continue;
                case 5:
                    idempotencyKey = input.decodeStringElement(descriptor, 5);
                    bitMask1 = bitMask1 | 0x20;
                    continue;
                case 6:
                    // Element 6 goes into payable and element 7 into total, and the constructor
                    // call takes them in that same index order.
                    payable = input.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, payable);
                    bitMask1 = bitMask1 | 0x40;
                    continue;
                case 7:
                    total = input.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, total);
                    bitMask1 = bitMask1 | 0x80;
                    continue;
                case 8:
                    loyalty = input.decodeLongElement(descriptor, 8);
                    bitMask1 = bitMask1 | 0x100;
                    continue;
                case 9:
                    discount = input.decodeLongElement(descriptor, 9);
                    bitMask1 = bitMask1 | 0x200;
                    continue;
                case 10:
                    currency = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, currency);
                    bitMask1 = bitMask1 | 0x400;
                    continue;
                case 11:
                    loyaltyStatus = input.decodeSerializableElement(descriptor, 11, (KSerializer) kSerializerArr[11].getValue(), loyaltyStatus);
                    bitMask1 = bitMask1 | 0x800;
                    continue;
                case 12:
                    tableLocator = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, tableLocator);
                    bitMask1 = bitMask1 | 0x1000;
                    continue;
                case 13:
                    guestName = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, guestName);
                    bitMask1 = bitMask1 | 0x2000;
                    continue;
                case 14:
                    paymentMethod = input.decodeSerializableElement(descriptor, 14, (KSerializer) kSerializerArr[14].getValue(), paymentMethod);
                    bitMask1 = bitMask1 | 0x4000;
                    continue;
                case 15:
                    terminalReceipt = input.decodeNullableSerializableElement(descriptor, 15, TerminalReceiptSerializer.INSTANCE, terminalReceipt);
                    bitMask1 = bitMask1 | 32768;
                    continue;
                case 16:
                    qrPayment = input.decodeNullableSerializableElement(descriptor, 16, QrPaymentSerializer.INSTANCE, qrPayment);
                    bitMask1 = bitMask1 | 65536;
                    continue;
                case 17:
                    fiscal = input.decodeNullableSerializableElement(descriptor, 17, KioskFiscalReceiptSerializer.INSTANCE, fiscal);
                    bitMask1 = bitMask1 | 131072;
                    continue;
                case 18:
                    fiscalPrinted = input.decodeBooleanElement(descriptor, 18);
                    bitMask1 = bitMask1 | 0x40000;
                    continue;
                case 19:
                    fiscalWaitOver = input.decodeBooleanElement(descriptor, 19);
                    bitMask1 = bitMask1 | 524288;
                    continue;
                case 20:
                    tillOrder = input.decodeNullableSerializableElement(descriptor, 20, QuickRestoTillPlanSerializer.INSTANCE, tillOrder);
                    bitMask1 = bitMask1 | 0x100000;
                    continue;
                case 21:
                    statusUrl = input.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, statusUrl);
                    bitMask1 = bitMask1 | 2097152;
                    continue;
                default:
                    // Any index outside 0 to 21 is passed to DecodingErrors.h; the null return
                    // follows that call, and no ActiveOrder is built.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Ends the structure opened by decoder.c at the top, only after the loop has consumed the
        // -1 marker.
        input.endStructure(descriptor);

        // After the mask, the arguments follow descriptor order 0 to 21, so reordering the
        // descriptor requires reordering this call as well.
        return new KioskCounterOrderReceipt(bitMask1, cartReference, orderId, number, orderStatus, paymentStatus, idempotencyKey, payable, total, loyalty, discount, currency, loyaltyStatus, tableLocator, guestName, paymentMethod, terminalReceipt, qrPayment, fiscal, fiscalPrinted, fiscalWaitOver, tillOrder, statusUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KioskCounterOrderReceipt instance = (KioskCounterOrderReceipt) value;
        // Throws NullPointerException when value is null, before anything is written.
        instance.getClass();

        KioskCartReference sourceCart = instance.sourceCart;
        int orderId = instance.orderId;
        String orderNumber = instance.orderNumber;
        KioskOrderStatus orderStatus = instance.orderStatus;
        OrderPaymentAggregateStatus paymentStatus = instance.paymentStatus;
        String idempotencyKey = instance.idempotencyKey;
        Long payableAmountMinor = instance.payableAmountMinor;
        Long totalAmountMinor = instance.totalAmountMinor;
        long loyaltyAmountMinor = instance.loyaltyAmountMinor;
        long programDiscountMinor = instance.programDiscountMinor;
        String currency = instance.currency;
        KioskOrderLoyaltyStatus loyaltyStatus = instance.loyaltyStatus;
        String tableLocator = instance.tableLocator;
        String guestName = instance.guestName;
        KioskPaymentMethod paymentMethod = instance.paymentMethod;

        TerminalReceipt terminalReceipt = instance.terminalReceipt;
        KioskQrPayment qrPayment = instance.qrPayment;
        KioskFiscalReceipt fiscalReceipt = instance.fiscalReceipt;
        boolean fiscalPrinted = instance.fiscalPrinted;
        boolean fiscalWaitOver = instance.fiscalWaitOver;
        QuickRestoTillPlan tillOrder = instance.tillOrder;
        String statusUrl = instance.statusUrl;
        SerialDescriptor descriptor = KioskCounterOrderReceiptSerializer.descriptor;
        // Opens the structure; every write below goes through out, and out.b closes it at the end.
        CompositeEncoder out = encoder.beginStructure(descriptor);
        Lazy[] kSerializerArr = KioskCounterOrderReceipt.childSerializers;
        // Elements 0 to 5 are required and are always written, whatever their value.
        out.encodeSerializableElement(descriptor, 0, KioskCartReferenceSerializer.INSTANCE, sourceCart);
        // Unlike the other writes, w takes the index before the value and the descriptor last.
        out.encodeIntElement(descriptor, 1, orderId);
        out.encodeStringElement(descriptor, 2, orderNumber);
        out.encodeSerializableElement(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), orderStatus);
        out.encodeSerializableElement(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), paymentStatus);
        out.encodeStringElement(descriptor, 5, idempotencyKey);
        // Each optional element is written when out.f returns true for this descriptor or when its
        // value differs from the one compared here. An element skipped here is absent from the
        // output, so its bit stays clear when the data is decoded.
        if (out.shouldEncodeElementDefault(descriptor, 6) || payableAmountMinor != null) {
            out.encodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, payableAmountMinor);
        }

        if (out.shouldEncodeElementDefault(descriptor, 7) || totalAmountMinor != null) {
            out.encodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, totalAmountMinor);
        }

        // For the long and boolean elements, the skipped values are 0 and false; for example, a
        // loyaltyAmountMinor of 0 is written only if out.f returns true.
        if (out.shouldEncodeElementDefault(descriptor, 8) || loyaltyAmountMinor != 0) {
            out.encodeLongElement(descriptor, 8, loyaltyAmountMinor);
        }

        if (out.shouldEncodeElementDefault(descriptor, 9) || programDiscountMinor != 0) {
            out.encodeLongElement(descriptor, 9, programDiscountMinor);
        }

        if (out.shouldEncodeElementDefault(descriptor, 10) || currency != null) {
            out.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, currency);
        }

        // loyaltyStatus and paymentMethod are compared by reference against KioskOrderLoyaltyStatus.NONE and
        // KioskPaymentMethod.COUNTER rather than against null, so those two are the omitted values.
        if (out.shouldEncodeElementDefault(descriptor, 11) || loyaltyStatus != KioskOrderLoyaltyStatus.NONE) {
            out.encodeSerializableElement(descriptor, 11, (KSerializer) kSerializerArr[11].getValue(), loyaltyStatus);
        }

        if (out.shouldEncodeElementDefault(descriptor, 12) || tableLocator != null) {
            out.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, tableLocator);
        }

        if (out.shouldEncodeElementDefault(descriptor, 13) || guestName != null) {
            out.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, guestName);
        }

        if (out.shouldEncodeElementDefault(descriptor, 14) || paymentMethod != KioskPaymentMethod.COUNTER) {
            out.encodeSerializableElement(descriptor, 14, (KSerializer) kSerializerArr[14].getValue(), paymentMethod);
        }

        if (out.shouldEncodeElementDefault(descriptor, 15) || terminalReceipt != null) {
            out.encodeNullableSerializableElement(descriptor, 15, TerminalReceiptSerializer.INSTANCE, terminalReceipt);
        }

        if (out.shouldEncodeElementDefault(descriptor, 16) || qrPayment != null) {
            out.encodeNullableSerializableElement(descriptor, 16, QrPaymentSerializer.INSTANCE, qrPayment);
        }

        if (out.shouldEncodeElementDefault(descriptor, 17) || fiscalReceipt != null) {
            out.encodeNullableSerializableElement(descriptor, 17, KioskFiscalReceiptSerializer.INSTANCE, fiscalReceipt);
        }

        if (out.shouldEncodeElementDefault(descriptor, 18) || fiscalPrinted) {
            out.encodeBooleanElement(descriptor, 18, fiscalPrinted);
        }

        if (out.shouldEncodeElementDefault(descriptor, 19) || fiscalWaitOver) {
            out.encodeBooleanElement(descriptor, 19, fiscalWaitOver);
        }

        if (out.shouldEncodeElementDefault(descriptor, 20) || tillOrder != null) {
            out.encodeNullableSerializableElement(descriptor, 20, QuickRestoTillPlanSerializer.INSTANCE, tillOrder);
        }

        if (out.shouldEncodeElementDefault(descriptor, 21) || statusUrl != null) {
            out.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, statusUrl);
        }
        // Closes the structure opened by encoder.c, and every element write above must come before
        // it.
        out.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must stay in descriptor order; the ten entries wrapped by y0 are the elements
        // decoded through x and written only when non-null.
        Lazy[] kSerializerArr = KioskCounterOrderReceipt.childSerializers;
        return new KSerializer[]{
                KioskCartReferenceSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                (KSerializer) kSerializerArr[3].getValue(),
                (KSerializer) kSerializerArr[4].getValue(),
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                (KSerializer) kSerializerArr[11].getValue(),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                (KSerializer) kSerializerArr[14].getValue(),
                BuiltinSerializersKt.getNullable(TerminalReceiptSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(QrPaymentSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(KioskFiscalReceiptSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(QuickRestoTillPlanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the single descriptor shared by every use of this serializer.
        return descriptor;
    }
}
