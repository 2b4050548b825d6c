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

/** Serializer of Envelope: "ok" (boolean) and "data" (the type argument's serializer), both required. */
public final class EnvelopeSerializer<T> implements GeneratedSerializer<Envelope<T>> {
    private final KSerializer<T> typeSerial0;
    private final PluginGeneratedSerialDescriptor descriptor;

    public EnvelopeSerializer(KSerializer<T> typeSerial0) {
        this.typeSerial0 = typeSerial0;
        // Its own descriptor, which knows this serializer and so its element descriptors.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.Envelope", this, 2);
        generated.addElement("ok", false);
        generated.addElement("data", false);
        this.descriptor = generated;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, typeSerial0};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[]{typeSerial0};
    }

    @Override
    public Envelope<T> deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int seen = 0;
        boolean ok = false;
        T data = null;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                ok = composite.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                data = composite.decodeSerializableElement(desc, 1, typeSerial0, data);
                seen |= 2;
            } else {
                SerializationErrors.unknownField(index);
            }
        }
        composite.endStructure(desc);
        return new Envelope<>(data, ok, seen);
    }

    @Override
    public void serialize(Encoder encoder, Envelope<T> value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeBooleanElement(desc, 0, value.ok);
        composite.encodeSerializableElement(desc, 1, typeSerial0, value.data);
        composite.endStructure(desc);
    }
}
