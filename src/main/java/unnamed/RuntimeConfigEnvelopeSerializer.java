/*
 * kotlinx.serialization serializer for an envelope that holds a boolean ok flag and a
 * RuntimeConfig data object. Encoding and decoding share the two-element descriptor built in the
 * static block. Element 0 is a boolean, and element 1 goes through RuntimeConfig's own serializer.
 * Decoding accepts elements in any order the decoder reports and tracks which ones appeared in a
 * bitmask, which it passes to the envelope constructor together with the values.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class RuntimeConfigEnvelopeSerializer implements GeneratedSerializer {
    public static final RuntimeConfigEnvelopeSerializer INSTANCE = new RuntimeConfigEnvelopeSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order here matches the element indices: the boolean serializer for index 0, then the
        // RuntimeConfig serializer for index 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, RuntimeConfig.Companion.serializer()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RuntimeConfigEnvelope value = (RuntimeConfigEnvelope) obj;
        value.getClass();
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(elementDescriptor);
        beginStructure.encodeBooleanElement(elementDescriptor, 0, value.ok);
        beginStructure.encodeSerializableElement(elementDescriptor, 1, RuntimeConfig.Companion.serializer(), value.data);
        beginStructure.endStructure(elementDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        RuntimeConfig runtimeConfig;
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(elementDescriptor);
        // Bit 1 records ok and bit 2 records data. Input with only ok gives seen = 1, ok as read
        // and data null; input with both gives seen = 3.
        int seen = 0;
        boolean ok = false;
        RuntimeConfig data = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(elementDescriptor);
            // An index of -1 is the decoder's signal that no elements remain, so it ends the loop.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                ok = beginStructure.decodeBooleanElement(elementDescriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                // The previously decoded data is passed in, so a repeated data element is decoded
                // with the earlier value available to the decoder.
                data = beginStructure.decodeSerializableElement(elementDescriptor, 1, RuntimeConfig.Companion.serializer(), data);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 is handed to SerializationErrors.unknownField.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        runtimeConfig = data;
        beginStructure.endStructure(elementDescriptor);
        return new RuntimeConfigEnvelope(seen, ok, runtimeConfig);
    }

    static {
        // Both elements are registered as required (false) in index order, so the names ok and
        // data map to indices 0 and 1.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.core.RuntimeConfigEnvelope", INSTANCE, 2);
        serialDescriptorImpl.addElement("ok", false);
        serialDescriptorImpl.addElement("data", false);
        descriptor = serialDescriptorImpl;
    }
}
