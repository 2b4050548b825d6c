package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class TillBridgeRecentSaleSerializer implements GeneratedSerializer {
    public static final TillBridgeRecentSaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TillBridgeRecentSaleSerializer tillBridgeRecentSaleSerializer = new TillBridgeRecentSaleSerializer();
        INSTANCE = tillBridgeRecentSaleSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeRecentSale", tillBridgeRecentSaleSerializer, 10);
        generatedDescriptor.addElement("order_id", true);
        generatedDescriptor.addElement("order_number", true);
        generatedDescriptor.addElement("state", true);
        generatedDescriptor.addElement("total_minor", true);
        generatedDescriptor.addElement("message", true);
        generatedDescriptor.addElement("can_refund", true);
        generatedDescriptor.addElement("can_cancel", true);
        generatedDescriptor.addElement("can_check_receipt", true);
        generatedDescriptor.addElement("has_slip", true);
        generatedDescriptor.addElement("slip_pending", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, nullable, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean zDecodeBooleanElement = false;
        int i = 0;
        String strDecodeStringElement = null;
        boolean zDecodeBooleanElement2 = false;
        long jDecodeLongElement = 0;
        String str = null;
        String str3 = null;
        String strDecodeStringElement2 = null;
        boolean zDecodeBooleanElement3 = false;
        boolean zDecodeBooleanElement4 = false;
        boolean zDecodeBooleanElement5 = false;
        while (true) {
            int iDecodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    composite.endStructure(serialDescriptor);
                    return new TillBridgeRecentSale(i, strDecodeStringElement, strDecodeStringElement2, str3, jDecodeLongElement, str, zDecodeBooleanElement, zDecodeBooleanElement2, zDecodeBooleanElement3, zDecodeBooleanElement4, zDecodeBooleanElement5);
                case 0:
                    strDecodeStringElement = composite.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    strDecodeStringElement2 = composite.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = composite.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    jDecodeLongElement = composite.decodeLongElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str);
                    i |= 16;
                    break;
                case 5:
                    zDecodeBooleanElement = composite.decodeBooleanElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    zDecodeBooleanElement2 = composite.decodeBooleanElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    zDecodeBooleanElement3 = composite.decodeBooleanElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    zDecodeBooleanElement4 = composite.decodeBooleanElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    zDecodeBooleanElement5 = composite.decodeBooleanElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                default:
                    SerializationErrors.unknownField(iDecodeElementIndex);
                    return null;
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TillBridgeRecentSale tillBridgeRecentSale = (TillBridgeRecentSale) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(tillBridgeRecentSale.orderId, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, tillBridgeRecentSale.orderId);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(tillBridgeRecentSale.orderNumber, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, tillBridgeRecentSale.orderNumber);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(tillBridgeRecentSale.state, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, tillBridgeRecentSale.state);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || tillBridgeRecentSale.totalMinor != 0) {
            compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 3, tillBridgeRecentSale.totalMinor);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || tillBridgeRecentSale.message != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, tillBridgeRecentSale.message);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || tillBridgeRecentSale.canRefund) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 5, tillBridgeRecentSale.canRefund);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || tillBridgeRecentSale.canCancel) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 6, tillBridgeRecentSale.canCancel);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || tillBridgeRecentSale.canCheckReceipt) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 7, tillBridgeRecentSale.canCheckReceipt);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || tillBridgeRecentSale.hasSlip) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 8, tillBridgeRecentSale.hasSlip);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || tillBridgeRecentSale.slipPending) {
            compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 9, tillBridgeRecentSale.slipPending);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
