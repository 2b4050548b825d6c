/*
 * Serializer for QuickRestoModifier with a required int modifierId, an optional string name and an
 * optional nullable double price. deserialize accepts elements in any order the decoder reports
 * them and hands the presence mask to the model's constructor. serialize always writes the id but
 * skips name and price at their defaults, an empty string and null, unless the format asks for
 * defaults.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class QuickRestoModifierSerializer implements GeneratedSerializer {
    public static final QuickRestoModifierSerializer INSTANCE = new QuickRestoModifierSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element names form the wire format, so renaming them breaks existing
        // data; the boolean marks an element as optional.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoModifier", INSTANCE, 3);
        serialDescriptorImpl.addElement("modifierId", false);
        serialDescriptorImpl.addElement("name", true);
        serialDescriptorImpl.addElement("price", true);
        descriptor = serialDescriptorImpl;
    }

    @Override 
    public KSerializer[] childSerializers() {
        // Serializers must be listed in element index order; the one for price is wrapped to
        // accept null.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
    }

    @Override 
    public Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(elementDescriptor);
        int seen = 0;
        String name = null;
        Double price = null;
        int modifierId = 0;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the object. Each field read sets its own bit in seen: 1 for id, 2
            // for name, 4 for price. Only id and price give 5.
            int index = input.decodeElementIndex(elementDescriptor);
            if (index != -1) {
                if (index == 0) {
                    modifierId = input.decodeIntElement(elementDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = input.decodeStringElement(elementDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    price = input.decodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, price);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 2 goes to the unknown-field helper, and decoding
                    // stops without building a model.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(elementDescriptor);
        // The mask seen tells the constructor which fields were present in the input.
        return new QuickRestoModifier(seen, modifierId, name, price);
    }

    @Override 
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public void serialize(Encoder encoder, Object obj) {
        QuickRestoModifier data = (QuickRestoModifier) obj;
        // A null value fails here with a NullPointerException.
        data.getClass();
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(elementDescriptor);
        output.encodeIntElement(elementDescriptor, 0, data.modifierId);
        // A name equal to the empty string is omitted unless defaults are requested, so decoding
        // such output leaves name unset in the mask.
        if (output.shouldEncodeElementDefault(elementDescriptor, 1) || !Intrinsics.areEqual(data.name, "")) {
            output.encodeStringElement(elementDescriptor, 1, data.name);
        }
        // Likewise a null price is omitted, while a non-null price is always written.
        if (output.shouldEncodeElementDefault(elementDescriptor, 2) || data.price != null) {
            output.encodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, data.price);
        }
        output.endStructure(elementDescriptor);
    }
}
