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
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Entries 2 and 5 of this shared array are read with getValue only when those elements
        // appear, so the lines and accepts serializers are resolved on first need.
        Lazy[] lazyArr = TillBridgeSaleRequest.childSerializers;
        // Locals start at zero or null, so an absent optional element reaches the constructor as
        // null and an absent total as 0.
        long j2 = 0L;
        String str5 = null;
        String str4 = null;
        String str7 = null;
        boolean z2 = true;
        List list2 = null;
        Boolean bool = null;
        // Bit n of this mask is set when element n is decoded; input holding order_id,
        // order_number, lines, total_minor and accepts ends with 1|2|4|8|32 = 47.
        int i2 = 0;
        String str = null;
        String str2 = null;
        List list = null;
        Integer num = null;
        // Elements may arrive in any order and each index is handled on its own; the loop runs
        // until decodeElementIndex reports -1.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    // The list decoded so far is handed back as the fourth argument, which matters
                    // only when the key repeats.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), list);
                    i2 |= 4;
                    break;
                case 3:
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    // Nullable elements go through decodeNullableSerializableElement, and an
                    // explicit null still sets the mask bit.
                    num = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, num);
                    i2 |= 16;
                    break;
                case 5:
                    list2 = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list2);
                    i2 |= 32;
                    break;
                case 6:
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, bool);
                    i2 |= 64;
                    break;
                case 7:
                    str7 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str7);
                    i2 |= 128;
                    break;
                case 8:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str4);
                    i2 |= 256;
                    break;
                case 9:
                    str5 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, str5);
                    i2 |= 512;
                    break;
                // Any index outside 0-9 goes to unknownField; the null return is reached only if
                // that call comes back.
                default:
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask comes first, then the values in element order 0 to 9.
        return new TillBridgeSaleRequest(i2, str, str2, list, j2, num, list2, bool, str7, str4, str5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TillBridgeSaleRequest self = (TillBridgeSaleRequest) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = TillBridgeSaleRequest.childSerializers;
        String str = self.orderId;
        String str2 = self.paymentBy;
        String str3 = self.receiptBy;
        String str4 = self.tableName;
        Boolean bool = self.tipsQr;
        List list = self.accepts;
        Integer num = self.idleSeconds;
        beginStructure.encodeStringElement(serialDescriptor, 0, str);
        beginStructure.encodeStringElement(serialDescriptor, 1, self.orderNumber);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), self.lines);
        beginStructure.encodeLongElement(serialDescriptor, 3, self.totalMinor);
        // Each optional element is written only when it is non-null or the encoder asks for
        // defaults, so a request with no idle_seconds simply lacks that key; the four elements
        // above are written unconditionally.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || num != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, num);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || list != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || bool != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, bool);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || str4 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, str4);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str3);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, str2);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = TillBridgeSaleRequest.childSerializers;
        // Array positions match descriptor indices; positions 4 to 9 are wrapped with nullable to
        // mirror the optional elements, while 0 to 3 are not.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazyArr[2].getValue(), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[5].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
