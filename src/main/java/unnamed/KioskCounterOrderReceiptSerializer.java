/*
 * Converts an ActiveOrder to and from kotlinx.serialization's structured encoding, using a fixed
 * 22-element descriptor built once in the static block. The descriptor's element order is the
 * contract all three methods share. deserialize switches on the index the decoder returns,
 * serialize writes elements by the same indices, and childSerializers lists one serializer per
 * index in that order. Some element serializers come from ActiveOrder.childSerializers, a lazily
 * filled array that is read only at indices 3, 4, 11 and 14. Deserialization collects a presence
 * bitmask alongside the values and passes both to the ActiveOrder constructor.
 */
package unnamed;

public final class KioskCounterOrderReceiptSerializer implements GeneratedKSerializer {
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
        generatedDescriptor.l(false, "sourceCart");
        generatedDescriptor.l(false, "orderId");
        generatedDescriptor.l(false, "orderNumber");
        generatedDescriptor.l(false, "orderStatus");
        generatedDescriptor.l(false, "paymentStatus");
        generatedDescriptor.l(false, "idempotencyKey");
        generatedDescriptor.l(true, "payableAmountMinor");
        generatedDescriptor.l(true, "totalAmountMinor");
        generatedDescriptor.l(true, "loyaltyAmountMinor");
        generatedDescriptor.l(true, "programDiscountMinor");
        generatedDescriptor.l(true, "currency");
        generatedDescriptor.l(true, "loyaltyStatus");
        generatedDescriptor.l(true, "tableLocator");
        generatedDescriptor.l(true, "guestName");
        generatedDescriptor.l(true, "paymentMethod");
        generatedDescriptor.l(true, "terminalReceipt");
        generatedDescriptor.l(true, "qrPayment");
        generatedDescriptor.l(true, "fiscalReceipt");
        generatedDescriptor.l(true, "fiscalPrinted");
        generatedDescriptor.l(true, "fiscalWaitOver");
        generatedDescriptor.l(true, "tillOrder");
        generatedDescriptor.l(true, "statusUrl");
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        SerialDescriptor descriptor = KioskCounterOrderReceiptSerializer.descriptor;
        StructureDecoder input = decoder.c(descriptor);
        // Lazy holders indexed by element position; only slots 3, 4, 11 and 14 are read here, and
        // getValue resolves each one on first use.
        Lazy[] kSerializerArr = ActiveOrder.childSerializers;
        boolean reading = true;

        Page cartReference = null;

        // Bit n is set when element n is read; for example, element 15 sets 1 << 15 = 32768.
        // Elements that never arrive leave their bit clear, so a missing field stays
        // distinguishable from one read as null, zero or false.
        int bitMask1 = 0;

        // Placeholder values for elements that never arrive; they are passed on unchanged, and the
        // bitmask records that they were not read.
        int orderId = 0;

        String number = null;

        OrderStatusHolder orderStatus = null;

        PaymentStatusHolder paymentStatus = null;

        String idempotencyKey = null;

        Long total = null;

        Long payable = null;

        long loyalty = 0;

        long discount = 0;

        String currency = null;

        LoyaltyStatus loyaltyStatus = null;

        String tableLocator = null;

        String guestName = null;

        PaymentMethod paymentMethod = null;

        TerminalReceiptHolder terminalReceipt = null;

        QrPaymentHolder qrPayment = null;

        FiscalReceiptHolder fiscal = null;

        boolean fiscalPrinted = false;

        boolean fiscalWaitOver = false;

        QuickRestoTillPlan tillOrder = null;

        String statusUrl = null;

        while (reading) {
            // Asks the decoder for the next element index, and the loop runs until it returns -1.
            // Elements may arrive in any order or more than once: each read receives the previous
            // value, and the result of the later read is kept.
            int index = input.i(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Non-nullable composite elements are read through r. Nullable ones (6, 7, 10,
                    // 12, 13, 15 to 17, 20 and 21) are read through x, matching the y0-wrapped
                    // entries in childSerializers.
                    cartReference = (Page) input.r(descriptor, 0, KioskCartReferenceSerializer.INSTANCE, cartReference);
                    bitMask1 = bitMask1 | 1;
                    continue;
                case 1:
                    // Primitive elements use dedicated reads: s for the int at index 1, n for the
                    // strings at 2 and 5, D for the longs at 8 and 9, and y for the booleans at 18
                    // and 19.
                    orderId = input.s(descriptor, 1);
                    bitMask1 = bitMask1 | 2;
                    continue;
                case 2:
                    number = input.n(descriptor, 2);
                    bitMask1 = bitMask1 | 4;
                    continue;
                case 3:
                    orderStatus = (OrderStatusHolder) input.r(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), orderStatus);
                    bitMask1 = bitMask1 | 8;
                    continue;
                case 4:
                    paymentStatus = (PaymentStatusHolder) input.r(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), paymentStatus);
                    bitMask1 = bitMask1 | 0x10;
                    continue;
                case 5:
                    idempotencyKey = input.n(descriptor, 5);
                    bitMask1 = bitMask1 | 0x20;
                    continue;
                case 6:
                    // Element 6 goes into payable and element 7 into total, and the constructor
                    // call takes them in that same index order.
                    payable = (Long) input.x(descriptor, 6, LongSerializer.a, payable);
                    bitMask1 = bitMask1 | 0x40;
                    continue;
                case 7:
                    total = (Long) input.x(descriptor, 7, LongSerializer.a, total);
                    bitMask1 = bitMask1 | 0x80;
                    continue;
                case 8:
                    loyalty = input.D(descriptor, 8);
                    bitMask1 = bitMask1 | 0x100;
                    continue;
                case 9:
                    discount = input.D(descriptor, 9);
                    bitMask1 = bitMask1 | 0x200;
                    continue;
                case 10:
                    currency = (String) input.x(descriptor, 10, StringSerializer.a, currency);
                    bitMask1 = bitMask1 | 0x400;
                    continue;
                case 11:
                    loyaltyStatus = (LoyaltyStatus) input.r(descriptor, 11, (KSerializer) kSerializerArr[11].getValue(), loyaltyStatus);
                    bitMask1 = bitMask1 | 0x800;
                    continue;
                case 12:
                    tableLocator = (String) input.x(descriptor, 12, StringSerializer.a, tableLocator);
                    bitMask1 = bitMask1 | 0x1000;
                    continue;
                case 13:
                    guestName = (String) input.x(descriptor, 13, StringSerializer.a, guestName);
                    bitMask1 = bitMask1 | 0x2000;
                    continue;
                case 14:
                    paymentMethod = (PaymentMethod) input.r(descriptor, 14, (KSerializer) kSerializerArr[14].getValue(), paymentMethod);
                    bitMask1 = bitMask1 | 0x4000;
                    continue;
                case 15:
                    terminalReceipt = (TerminalReceiptHolder) input.x(descriptor, 15, TerminalReceiptSerializer.INSTANCE, terminalReceipt);
                    bitMask1 = bitMask1 | 32768;
                    continue;
                case 16:
                    qrPayment = (QrPaymentHolder) input.x(descriptor, 16, QrPaymentSerializer.INSTANCE, qrPayment);
                    bitMask1 = bitMask1 | 65536;
                    continue;
                case 17:
                    fiscal = (FiscalReceiptHolder) input.x(descriptor, 17, FiscalReceiptSerializer.INSTANCE, fiscal);
                    bitMask1 = bitMask1 | 131072;
                    continue;
                case 18:
                    fiscalPrinted = input.y(descriptor, 18);
                    bitMask1 = bitMask1 | 0x40000;
                    continue;
                case 19:
                    fiscalWaitOver = input.y(descriptor, 19);
                    bitMask1 = bitMask1 | 524288;
                    continue;
                case 20:
                    tillOrder = (QuickRestoTillPlan) input.x(descriptor, 20, QuickRestoTillPlanSerializer.INSTANCE, tillOrder);
                    bitMask1 = bitMask1 | 0x100000;
                    continue;
                case 21:
                    statusUrl = (String) input.x(descriptor, 21, StringSerializer.a, statusUrl);
                    bitMask1 = bitMask1 | 2097152;
                    continue;
                default:
                    // Any index outside 0 to 21 is passed to DecodingErrors.h; the null return
                    // follows that call, and no ActiveOrder is built.
                    DecodingErrors.h(index);
                    return null;
            }
        }
        // Ends the structure opened by decoder.c at the top, only after the loop has consumed the
        // -1 marker.
        input.b(descriptor);

        // After the mask, the arguments follow descriptor order 0 to 21, so reordering the
        // descriptor requires reordering this call as well.
        return new ActiveOrder(bitMask1, cartReference, orderId, number, orderStatus, paymentStatus, idempotencyKey, payable, total, loyalty, discount, currency, loyaltyStatus, tableLocator, guestName, paymentMethod, terminalReceipt, qrPayment, fiscal, fiscalPrinted, fiscalWaitOver, tillOrder, statusUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ActiveOrder instance = (ActiveOrder) value;
        // Throws NullPointerException when value is null, before anything is written.
        instance.getClass();

        Page sourceCart = instance.sourceCart;
        int orderId = instance.orderId;
        String orderNumber = instance.orderNumber;
        OrderStatusHolder orderStatus = instance.orderStatus;
        PaymentStatusHolder paymentStatus = instance.paymentStatus;
        String idempotencyKey = instance.idempotencyKey;
        Long payableAmountMinor = instance.payableAmountMinor;
        Long totalAmountMinor = instance.totalAmountMinor;
        long loyaltyAmountMinor = instance.loyaltyAmountMinor;
        long programDiscountMinor = instance.programDiscountMinor;
        String currency = instance.currency;
        LoyaltyStatus loyaltyStatus = instance.loyaltyStatus;
        String tableLocator = instance.tableLocator;
        String guestName = instance.guestName;
        PaymentMethod paymentMethod = instance.paymentMethod;

        TerminalReceiptHolder terminalReceipt = instance.terminalReceipt;
        QrPaymentHolder qrPayment = instance.qrPayment;
        FiscalReceiptHolder fiscalReceipt = instance.fiscalReceipt;
        boolean fiscalPrinted = instance.fiscalPrinted;
        boolean fiscalWaitOver = instance.fiscalWaitOver;
        QuickRestoTillPlan tillOrder = instance.tillOrder;
        String statusUrl = instance.statusUrl;
        SerialDescriptor descriptor = KioskCounterOrderReceiptSerializer.descriptor;
        // Opens the structure; every write below goes through out, and out.b closes it at the end.
        CompositeEncoder out = encoder.c(descriptor);
        Lazy[] kSerializerArr = ActiveOrder.childSerializers;
        // Elements 0 to 5 are required and are always written, whatever their value.
        out.o(descriptor, 0, KioskCartReferenceSerializer.INSTANCE, sourceCart);
        // Unlike the other writes, w takes the index before the value and the descriptor last.
        out.w(1, orderId, descriptor);
        out.x(descriptor, 2, orderNumber);
        out.o(descriptor, 3, (KSerializer) kSerializerArr[3].getValue(), orderStatus);
        out.o(descriptor, 4, (KSerializer) kSerializerArr[4].getValue(), paymentStatus);
        out.x(descriptor, 5, idempotencyKey);
        // Each optional element is written when out.f returns true for this descriptor or when its
        // value differs from the one compared here. An element skipped here is absent from the
        // output, so its bit stays clear when the data is decoded.
        if (out.f(descriptor) || payableAmountMinor != null) {
            out.A(descriptor, 6, LongSerializer.a, payableAmountMinor);
        }

        if (out.f(descriptor) || totalAmountMinor != null) {
            out.A(descriptor, 7, LongSerializer.a, totalAmountMinor);
        }

        // For the long and boolean elements, the skipped values are 0 and false; for example, a
        // loyaltyAmountMinor of 0 is written only if out.f returns true.
        if (out.f(descriptor) || loyaltyAmountMinor != 0) {
            out.j(descriptor, 8, loyaltyAmountMinor);
        }

        if (out.f(descriptor) || programDiscountMinor != 0) {
            out.j(descriptor, 9, programDiscountMinor);
        }

        if (out.f(descriptor) || currency != null) {
            out.A(descriptor, 10, StringSerializer.a, currency);
        }

        // loyaltyStatus and paymentMethod are compared by reference against LoyaltyStatus.NONE and
        // PaymentMethod.COUNTER rather than against null, so those two are the omitted values.
        if (out.f(descriptor) || loyaltyStatus != LoyaltyStatus.NONE) {
            out.o(descriptor, 11, (KSerializer) kSerializerArr[11].getValue(), loyaltyStatus);
        }

        if (out.f(descriptor) || tableLocator != null) {
            out.A(descriptor, 12, StringSerializer.a, tableLocator);
        }

        if (out.f(descriptor) || guestName != null) {
            out.A(descriptor, 13, StringSerializer.a, guestName);
        }

        if (out.f(descriptor) || paymentMethod != PaymentMethod.COUNTER) {
            out.o(descriptor, 14, (KSerializer) kSerializerArr[14].getValue(), paymentMethod);
        }

        if (out.f(descriptor) || terminalReceipt != null) {
            out.A(descriptor, 15, TerminalReceiptSerializer.INSTANCE, terminalReceipt);
        }

        if (out.f(descriptor) || qrPayment != null) {
            out.A(descriptor, 16, QrPaymentSerializer.INSTANCE, qrPayment);
        }

        if (out.f(descriptor) || fiscalReceipt != null) {
            out.A(descriptor, 17, FiscalReceiptSerializer.INSTANCE, fiscalReceipt);
        }

        if (out.f(descriptor) || fiscalPrinted) {
            out.n(descriptor, 18, fiscalPrinted);
        }

        if (out.f(descriptor) || fiscalWaitOver) {
            out.n(descriptor, 19, fiscalWaitOver);
        }

        if (out.f(descriptor) || tillOrder != null) {
            out.A(descriptor, 20, QuickRestoTillPlanSerializer.INSTANCE, tillOrder);
        }

        if (out.f(descriptor) || statusUrl != null) {
            out.A(descriptor, 21, StringSerializer.a, statusUrl);
        }
        // Closes the structure opened by encoder.c, and every element write above must come before
        // it.
        out.b(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must stay in descriptor order; the ten entries wrapped by y0 are the elements
        // decoded through x and written only when non-null.
        Lazy[] kSerializerArr = ActiveOrder.childSerializers;
        return new KSerializer[]{
                KioskCartReferenceSerializer.INSTANCE,
                IntSerializer.a,
                StringSerializer.a,
                (KSerializer) kSerializerArr[3].getValue(),
                (KSerializer) kSerializerArr[4].getValue(),
                StringSerializer.a,
                BuiltinSerializersKt.y0(LongSerializer.a),
                BuiltinSerializersKt.y0(LongSerializer.a),
                LongSerializer.a,
                LongSerializer.a,
                BuiltinSerializersKt.y0(StringSerializer.a),
                (KSerializer) kSerializerArr[11].getValue(),
                BuiltinSerializersKt.y0(StringSerializer.a),
                BuiltinSerializersKt.y0(StringSerializer.a),
                (KSerializer) kSerializerArr[14].getValue(),
                BuiltinSerializersKt.y0(TerminalReceiptSerializer.INSTANCE),
                BuiltinSerializersKt.y0(QrPaymentSerializer.INSTANCE),
                BuiltinSerializersKt.y0(FiscalReceiptSerializer.INSTANCE),
                BooleanSerializer.a,
                BooleanSerializer.a,
                BuiltinSerializersKt.y0(QuickRestoTillPlanSerializer.INSTANCE),
                BuiltinSerializersKt.y0(StringSerializer.a)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the single descriptor shared by every use of this serializer.
        return descriptor;
    }
}
