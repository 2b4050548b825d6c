/*
 * Converts TillBridgeRecentSale to and from kotlinx.serialization formats as ten optional
 * elements: three strings, a long total, a nullable message and five booleans. deserialize()
 * accepts elements in any order and records which ones arrived in a bit mask that it passes to the
 * constructor. serialize() writes an element only when its value differs from the default or the
 * format asks for defaults. The descriptor's element order, childSerializers() and both per-index
 * sequences below must stay aligned.
 */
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
        // Ten elements; the true flag marks each one optional, so any subset may be absent from
        // the input.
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
        // Only message at index 4 accepts null; the other string elements must be real strings
        // when present.
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, LongSerializer.INSTANCE, nullable, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Locals start at false, 0 or null, and these values reach the constructor for any element
        // absent from the input.
        boolean canRefund = false;
        // One bit per element, worth 1 << index. Input with only order_id and can_refund gives 1 |
        // 32 = 33.
        int seen = 0;
        String orderId = null;
        boolean canCancel = false;
        long totalMinor = 0;
        String message = null;
        String state = null;
        String orderNumber = null;
        boolean canCheckReceipt = false;
        boolean hasSlip = false;
        boolean slipPending = false;
        while (true) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means no elements remain, so the structure is closed and the object is built
                // from what was decoded.
                case -1:
                    composite.endStructure(serialDescriptor);
                    return new TillBridgeRecentSale(seen, orderId, orderNumber, state, totalMinor, message, canRefund, canCancel, canCheckReceipt, hasSlip, slipPending);
                case 0:
                    orderId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    orderNumber = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    state = composite.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    totalMinor = composite.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // Passes the current message as the previous value the decoder may reuse.
                    message = composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, message);
                    seen |= 16;
                    break;
                case 5:
                    canRefund = composite.decodeBooleanElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    canCancel = composite.decodeBooleanElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    canCheckReceipt = composite.decodeBooleanElement(serialDescriptor, 7);
                    seen |= 128;
                    break;
                case 8:
                    hasSlip = composite.decodeBooleanElement(serialDescriptor, 8);
                    seen |= 256;
                    break;
                case 9:
                    slipPending = composite.decodeBooleanElement(serialDescriptor, 9);
                    seen |= 512;
                    break;
                // An index outside 0 to 9 goes to the unknown-field handler, and decoding returns
                // null.
                default:
                    SerializationErrors.unknownField(index);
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
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Each element is written when the format encodes defaults or when the value differs from
        // its default: the empty string for the three strings, 0 for the total, null for message
        // and false for the booleans. For example, under a format that omits defaults, a sale with
        // only orderId set emits a single element.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(tillBridgeRecentSale.orderId, "")) {
            composite.encodeStringElement(serialDescriptor, 0, tillBridgeRecentSale.orderId);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(tillBridgeRecentSale.orderNumber, "")) {
            composite.encodeStringElement(serialDescriptor, 1, tillBridgeRecentSale.orderNumber);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(tillBridgeRecentSale.state, "")) {
            composite.encodeStringElement(serialDescriptor, 2, tillBridgeRecentSale.state);
        }
        // A total of 0 is omitted unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || tillBridgeRecentSale.totalMinor != 0) {
            composite.encodeLongElement(serialDescriptor, 3, tillBridgeRecentSale.totalMinor);
        }
        // A null message is left out rather than written as null, unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || tillBridgeRecentSale.message != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, tillBridgeRecentSale.message);
        }
        // Each boolean is written only when true, unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || tillBridgeRecentSale.canRefund) {
            composite.encodeBooleanElement(serialDescriptor, 5, tillBridgeRecentSale.canRefund);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || tillBridgeRecentSale.canCancel) {
            composite.encodeBooleanElement(serialDescriptor, 6, tillBridgeRecentSale.canCancel);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || tillBridgeRecentSale.canCheckReceipt) {
            composite.encodeBooleanElement(serialDescriptor, 7, tillBridgeRecentSale.canCheckReceipt);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || tillBridgeRecentSale.hasSlip) {
            composite.encodeBooleanElement(serialDescriptor, 8, tillBridgeRecentSale.hasSlip);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || tillBridgeRecentSale.slipPending) {
            composite.encodeBooleanElement(serialDescriptor, 9, tillBridgeRecentSale.slipPending);
        }
        // Closes the structure after whichever elements were written.
        composite.endStructure(serialDescriptor);
    }
}
