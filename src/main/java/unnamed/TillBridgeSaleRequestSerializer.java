/*
 * Turns a sale request with ten named fields into a structured encoding and back, using one shared
 * descriptor built in the static block. The descriptor's element order (0 order_id through 9
 * payment_by) is the index contract: deserialize switches on it, serialize writes in it, and
 * childSerializers lists serializers in it, so all four must change together. Elements 2 and 5
 * take their serializers from the request class's lazy array, while the rest use fixed int, long,
 * boolean and string serializers. Decoding records which elements it saw in a bit mask that goes
 * to the request's constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class TillBridgeSaleRequestSerializer implements GeneratedSerializer {
    public static final TillBridgeSaleRequestSerializer INSTANCE = new TillBridgeSaleRequestSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The 10 passed here is the element count and must match the number of addElement calls
        // that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeSaleRequest", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("order_id", false);
        pluginGeneratedSerialDescriptor.addElement("order_number", false);
        pluginGeneratedSerialDescriptor.addElement("lines", false);
        pluginGeneratedSerialDescriptor.addElement("total_minor", false);
        // From here on the flag is true, marking the six trailing elements that serialize may skip
        // when null; the first four are marked false and are always written.
        pluginGeneratedSerialDescriptor.addElement("idle_seconds", true);
        pluginGeneratedSerialDescriptor.addElement("accepts", true);
        pluginGeneratedSerialDescriptor.addElement("tips_qr", true);
        pluginGeneratedSerialDescriptor.addElement("table_name", true);
        pluginGeneratedSerialDescriptor.addElement("receipt_by", true);
        pluginGeneratedSerialDescriptor.addElement("payment_by", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Entries 2 and 5 of this shared array are read with getValue only when those elements
        // appear, so the lines and accepts serializers are resolved on first need.
        Lazy[] childSerializers = TillBridgeSaleRequest.childSerializers;
        // Locals start at zero or null, so an absent optional element reaches the constructor as
        // null and an absent total as 0.
        long totalMinor = 0L;
        String paymentBy = null;
        String receiptBy = null;
        String tableName = null;
        boolean reading = true;
        List accepts = null;
        Boolean tipsQr = null;
        // Bit n of this mask is set when element n is decoded; input holding order_id,
        // order_number, lines, total_minor and accepts ends with 1|2|4|8|32 = 47.
        int seen = 0;
        String orderId = null;
        String orderNumber = null;
        List lines = null;
        Integer idleSeconds = null;
        // Elements may arrive in any order and each index is handled on its own; the loop runs
        // until decodeElementIndex reports -1.
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    orderId = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    orderNumber = composite.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The list decoded so far is handed back as the fourth argument, which matters
                    // only when the key repeats.
                    lines = composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), lines);
                    seen |= 4;
                    break;
                case 3:
                    totalMinor = composite.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    // Nullable elements go through decodeNullableSerializableElement, and an
                    // explicit null still sets the mask bit.
                    idleSeconds = composite.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, idleSeconds);
                    seen |= 16;
                    break;
                case 5:
                    accepts = composite.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), accepts);
                    seen |= 32;
                    break;
                case 6:
                    tipsQr = composite.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, tipsQr);
                    seen |= 64;
                    break;
                case 7:
                    tableName = composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, tableName);
                    seen |= 128;
                    break;
                case 8:
                    receiptBy = composite.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, receiptBy);
                    seen |= 256;
                    break;
                case 9:
                    paymentBy = composite.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, paymentBy);
                    seen |= 512;
                    break;
                // Any index outside 0-9 goes to unknownField; the null return is reached only if
                // that call comes back.
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask comes first, then the values in element order 0 to 9.
        return new TillBridgeSaleRequest(seen, orderId, orderNumber, lines, totalMinor, idleSeconds, accepts, tipsQr, tableName, receiptBy, paymentBy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TillBridgeSaleRequest self = (TillBridgeSaleRequest) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = TillBridgeSaleRequest.childSerializers;
        String orderId = self.orderId;
        String paymentBy = self.paymentBy;
        String receiptBy = self.receiptBy;
        String tableName = self.tableName;
        Boolean tipsQr = self.tipsQr;
        List accepts = self.accepts;
        Integer idleSeconds = self.idleSeconds;
        composite.encodeStringElement(serialDescriptor, 0, orderId);
        composite.encodeStringElement(serialDescriptor, 1, self.orderNumber);
        composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) childSerializers[2].getValue(), self.lines);
        composite.encodeLongElement(serialDescriptor, 3, self.totalMinor);
        // Each optional element is written only when it is non-null or the encoder asks for
        // defaults, so a request with no idle_seconds simply lacks that key; the four elements
        // above are written unconditionally.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || idleSeconds != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, idleSeconds);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || accepts != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) childSerializers[5].getValue(), accepts);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || tipsQr != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, tipsQr);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || tableName != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, tableName);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || receiptBy != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, receiptBy);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 9) || paymentBy != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, paymentBy);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = TillBridgeSaleRequest.childSerializers;
        // Array positions match descriptor indices; positions 4 to 9 are wrapped with nullable to
        // mirror the optional elements, while 0 to 3 are not.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) childSerializers[2].getValue(), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
