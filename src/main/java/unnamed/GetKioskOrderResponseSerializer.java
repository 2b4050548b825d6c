/*
 * Reads and writes GetKioskOrderResponse as eight named elements at fixed indices 0 to 7. Decoding
 * asks the decoder for element indices until -1 and records each index read as a bit in seenMask,
 * which goes to the constructor along with the values. Encoding writes all eight elements in index
 * order. The per-element serializers come from GetKioskOrderResponse.$childSerializers for indices
 * 2 to 4, and elements 1, 5, 6 and 7 go through decodeNullableSerializableElement,
 * encodeNullableSerializableElement and getNullable.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class GetKioskOrderResponseSerializer implements GeneratedSerializer {
    public static final GetKioskOrderResponseSerializer INSTANCE = new GetKioskOrderResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The l calls assign indices in call order, so order_id is 0 and status_url is 7; the
        // decoder cases, the encoder indices and the array in d must all follow this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.GetKioskOrderResponse", INSTANCE, 8);
        serialDescriptor.addElement("order_id", false);
        serialDescriptor.addElement("order_number", false);
        serialDescriptor.addElement("order_status", false);
        serialDescriptor.addElement("payment_status", false);
        serialDescriptor.addElement("checkout_mode", false);
        serialDescriptor.addElement("qr_payment", false);
        serialDescriptor.addElement("receipt", false);
        serialDescriptor.addElement("status_url", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = GetKioskOrderResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = GetKioskOrderResponse.$childSerializers;
        // Loop flag, cleared only when the decoder returns -1.
        int reading = 1;
        String statusUrl = null;
        String orderNumber = null;
        KioskOrderStatus orderStatus = null;
        OrderPaymentAggregateStatus paymentStatus = null;
        KioskOrderCheckoutMode checkoutMode = null;
        KioskQrPayment qrPayment = null;
        KioskOrderReceipt receipt = null;
        // Bit n is set when element n is read; for example, reading only order_id and receipt
        // gives 1 | 0x40 = 0x41.
        int seenMask = 0;
        int orderId = 0;
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    orderId = compositeDecoder.decodeIntElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    // The previous value is passed back in, so a repeated index receives the value
                    // decoded before it.
                    orderNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, orderNumber);
                    seenMask |= 2;
                    continue;
                case 2:
                    // The serializers for the three enum-typed elements are fetched from the
                    // childSerializers delegates through getValue.
                    orderStatus = compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), orderStatus);
                    seenMask |= 4;
                    continue;
                case 3:
                    paymentStatus = compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), paymentStatus);
                    seenMask |= 8;
                    continue;
                case 4:
                    checkoutMode = compositeDecoder.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), checkoutMode);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    qrPayment = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, KioskQrPayment.Companion.serializer(), qrPayment);
                    seenMask |= 0x20;
                    continue;
                case 6:
                    receipt = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, KioskOrderReceipt.Companion.serializer(), receipt);
                    seenMask |= 0x40;
                    continue;
                case 7:
                    statusUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, statusUrl);
                    seenMask |= 0x80;
                    continue;
                default:
                    // Any index outside -1 to 7 goes to unknownField, and the method then returns null.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // b ends the structure only after the loop has seen -1, and only then is the object built.
        compositeDecoder.endStructure(descriptor);
        return new GetKioskOrderResponse(seenMask, orderId, orderNumber, orderStatus, paymentStatus, checkoutMode, qrPayment, receipt, statusUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GetKioskOrderResponse self = (GetKioskOrderResponse) value;
        // getClass throws NullPointerException for a null value before anything is written.
        self.getClass();
        SerialDescriptor descriptor = GetKioskOrderResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] serializers = GetKioskOrderResponse.$childSerializers;
        // For the int element, w takes the index and the value before the descriptor, unlike the
        // other write calls.
        compositeEncoder.encodeIntElement(descriptor, 0, self.orderId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, self.orderNumber);
        compositeEncoder.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), self.orderStatus);
        compositeEncoder.encodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), self.paymentStatus);
        compositeEncoder.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), self.checkoutMode);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, KioskQrPayment.Companion.serializer(), self.qrPayment);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, KioskOrderReceipt.Companion.serializer(), self.receipt);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, stringSerializer, self.statusUrl);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = GetKioskOrderResponse.$childSerializers;
        // Entry n must match element n of the descriptor, with IntSerializer used for the int at index 0.
        Object[] result = new KSerializer[8];
        result[0] = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        result[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        result[2] = serializers[2].getValue();
        result[3] = serializers[3].getValue();
        result[4] = serializers[4].getValue();
        result[5] = BuiltinSerializersKt.getNullable(KioskQrPayment.Companion.serializer());
        result[6] = BuiltinSerializersKt.getNullable(KioskOrderReceipt.Companion.serializer());
        result[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        return (KSerializer[]) result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
