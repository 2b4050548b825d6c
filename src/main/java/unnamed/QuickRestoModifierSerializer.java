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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for QuickRestoModifier. modifierId is required; name and price are optional.
 */
public final class QuickRestoModifierSerializer implements GeneratedSerializer {
    public static final QuickRestoModifierSerializer INSTANCE = new QuickRestoModifierSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoModifier", INSTANCE, 3);
        serialDescriptorImpl.addElement("modifierId", false);
        serialDescriptorImpl.addElement("name", true);
        serialDescriptorImpl.addElement("price", true);
        descriptor = serialDescriptorImpl;
    }

    @Override 
    public KSerializer[] childSerializers() {
        // Order matches the descriptor indices 0, 1 and 2. price may be null.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
    }

    @Override 
    public Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(elementDescriptor);
        int i = 0;
        String str = null;
        Double d = null;
        int i2 = 0;
        boolean z = true;
        while (z) {
            // An index of -1 ends the object. Each field read sets its own bit in i: 1 for id, 2
            // for name, 4 for price. Only id and price give 5.
            int decodeElementIndex = input.decodeElementIndex(elementDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i2 = input.decodeIntElement(elementDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str = input.decodeStringElement(elementDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    d = (Double) input.decodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, d);
                    i |= 4;
                } else {
                    SerializationErrors.unknownField(decodeElementIndex);
                    return null;
                }
            } else {
                z = false;
            }
        }
        input.endStructure(elementDescriptor);
        // The mask i tells the constructor which fields were present in the input.
        return new QuickRestoModifier(i, i2, str, d);
    }

    @Override 
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public void serialize(Encoder encoder, Object obj) {
        QuickRestoModifier data = (QuickRestoModifier) obj;
        data.getClass();
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(elementDescriptor);
        output.encodeIntElement(elementDescriptor, 0, data.modifierId);
        // Optional fields are written only if the encoder asks for defaults or the value differs
        // from the default. Decoders must therefore accept them missing.
        if (output.shouldEncodeElementDefault(elementDescriptor, 1) || !Intrinsics.areEqual(data.name, "")) {
            output.encodeStringElement(elementDescriptor, 1, data.name);
        }
        if (output.shouldEncodeElementDefault(elementDescriptor, 2) || data.price != null) {
            output.encodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, data.price);
        }
        output.endStructure(elementDescriptor);
    }
}
