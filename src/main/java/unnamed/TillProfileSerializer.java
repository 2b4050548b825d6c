package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of TillProfile (GET /kiosk/till-profile, and the local copy): its 8 optional elements
 * in the order of TillProfile's mask constructor, which fills the absent ones; a null text counts
 * as absent. vat is the kiosk's own setting and is not part of it.
 */
public final class TillProfileSerializer implements GeneratedSerializer<TillProfile> {
    public static final TillProfileSerializer INSTANCE = new TillProfileSerializer();
    private static final String[] NAMES = {"cashier_name", "payment_object", "payment_method", "department", "card_register", "register_serial", "terminal_id", "slip_copies"};
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.TillProfile", INSTANCE, NAMES.length);
        for (String name : NAMES) generated.addElement(name, true);
        descriptor = generated;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TillProfile deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String[] texts = new String[8];
        int[] numbers = new int[8];
        int seen = 0;
        for (int index; (index = composite.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index < 0 || index >= NAMES.length) SerializationErrors.unknownField(index);
            if (index == 0 || index == 5 || index == 6) {
                texts[index] = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, null);
                if (texts[index] != null) seen |= 1 << index;
            } else {
                numbers[index] = composite.decodeIntElement(descriptor, index);
                seen |= 1 << index;
            }
        }
        composite.endStructure(descriptor);
        return new TillProfile(seen, texts[0], numbers[1], numbers[2], numbers[3], numbers[4], texts[5], texts[6], numbers[7]);
    }

    @Override
    public void serialize(Encoder encoder, TillProfile value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.cashierName);
        composite.encodeIntElement(descriptor, 1, value.paymentObject);
        composite.encodeIntElement(descriptor, 2, value.paymentMethod);
        composite.encodeIntElement(descriptor, 3, value.department);
        composite.encodeIntElement(descriptor, 4, value.cardRegister);
        composite.encodeStringElement(descriptor, 5, value.registerSerial);
        composite.encodeStringElement(descriptor, 6, value.terminalId);
        composite.encodeIntElement(descriptor, 7, value.slipCopies);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        KSerializer<String> text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{text, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, text, text, IntSerializer.INSTANCE};
    }
}
