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

import java.util.List;

public final class TillBridgeSaleRequestSerializer implements ModelSerializer {
    public static final TillBridgeSaleRequestSerializer INSTANCE = new TillBridgeSaleRequestSerializer();

    private static final TypeDescriptor descriptor;

    static {
        // The 10 passed here is the element count and must match the number of addElement calls
        // that follow.
        GeneratedTypeDescriptor pluginGeneratedSerialDescriptor = new GeneratedTypeDescriptor("com.calrorel.kiosk.receipt.TillBridgeSaleRequest", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement(false, "order_id");
        pluginGeneratedSerialDescriptor.addElement(false, "order_number");
        pluginGeneratedSerialDescriptor.addElement(false, "lines");
        pluginGeneratedSerialDescriptor.addElement(false, "total_minor");
        // From here on the flag is true, marking the six trailing elements that serialize may skip
        // when null; the first four are marked false and are always written.
        pluginGeneratedSerialDescriptor.addElement(true, "idle_seconds");
        pluginGeneratedSerialDescriptor.addElement(true, "accepts");
        pluginGeneratedSerialDescriptor.addElement(true, "tips_qr");
        pluginGeneratedSerialDescriptor.addElement(true, "table_name");
        pluginGeneratedSerialDescriptor.addElement(true, "receipt_by");
        pluginGeneratedSerialDescriptor.addElement(true, "payment_by");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Entries 2 and 5 of this shared array are read with getValue only when those elements
        // appear, so the lines and accepts serializers are resolved on first need.
        LazyValue[] lazyArr = TillBridgeSaleRequest.childSerializers;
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
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 2, (ValueSerializer) lazyArr[2].getValue(), list);
                    i2 |= 4;
                    break;
                case 3:
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    // Nullable elements go through decodeNullableSerializableElement, and an
                    // explicit null still sets the mask bit.
                    num = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, IntValueSerializer.INSTANCE, num);
                    i2 |= 16;
                    break;
                case 5:
                    list2 = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (ValueSerializer) lazyArr[5].getValue(), list2);
                    i2 |= 32;
                    break;
                case 6:
                    bool = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, BooleanValueSerializer.INSTANCE, bool);
                    i2 |= 64;
                    break;
                case 7:
                    str7 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, str7);
                    i2 |= 128;
                    break;
                case 8:
                    str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringValueSerializer.INSTANCE, str4);
                    i2 |= 256;
                    break;
                case 9:
                    str5 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringValueSerializer.INSTANCE, str5);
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
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        TillBridgeSaleRequest self = (TillBridgeSaleRequest) value;
        TypeDescriptor serialDescriptor = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazyArr = TillBridgeSaleRequest.childSerializers;
        String str = self.orderId;
        String str2 = self.paymentBy;
        String str3 = self.receiptBy;
        String str4 = self.tableName;
        Boolean bool = self.tipsQr;
        List list = self.accepts;
        Integer num = self.idleSeconds;
        beginStructure.encodeStringElement(serialDescriptor, 0, str);
        beginStructure.encodeStringElement(serialDescriptor, 1, self.orderNumber);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, (ValueSerializer) lazyArr[2].getValue(), self.lines);
        beginStructure.encodeLongElement(serialDescriptor, 3, self.totalMinor);
        // Each optional element is written only when it is non-null or the encoder asks for
        // defaults, so a request with no idle_seconds simply lacks that key; the four elements
        // above are written unconditionally.
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || num != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, IntValueSerializer.INSTANCE, num);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || list != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, (ValueSerializer) lazyArr[5].getValue(), list);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || bool != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, BooleanValueSerializer.INSTANCE, bool);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || str4 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, StringValueSerializer.INSTANCE, str4);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || str3 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, StringValueSerializer.INSTANCE, str3);
        }
        if (beginStructure.shouldEncodeDefaults(serialDescriptor) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, StringValueSerializer.INSTANCE, str2);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] lazyArr = TillBridgeSaleRequest.childSerializers;
        // Array positions match descriptor indices; positions 4 to 9 are wrapped with nullable to
        // mirror the optional elements, while 0 to 3 are not.
        return new ValueSerializer[]{StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, (ValueSerializer) lazyArr[2].getValue(), LongValueSerializer.INSTANCE, SerializerUtils.nullable(IntValueSerializer.INSTANCE), SerializerUtils.nullable((ValueSerializer) lazyArr[5].getValue()), SerializerUtils.nullable(BooleanValueSerializer.INSTANCE), SerializerUtils.nullable(StringValueSerializer.INSTANCE), SerializerUtils.nullable(StringValueSerializer.INSTANCE), SerializerUtils.nullable(StringValueSerializer.INSTANCE)};
    }
}
