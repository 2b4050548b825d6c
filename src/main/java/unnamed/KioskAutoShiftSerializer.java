package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of KioskAutoShift (the config's auto_shift as ServerApi.getConfig normalizes it): 4 optional elements. */
public final class KioskAutoShiftSerializer implements GeneratedSerializer<KioskAutoShift> {
    public static final KioskAutoShiftSerializer INSTANCE = new KioskAutoShiftSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskAutoShift", INSTANCE, 4);
        generated.addElement("open_enabled", true);
        generated.addElement("close_enabled", true);
        generated.addElement("close_at", true);
        generated.addElement("by_open_hours", true);
        descriptor = generated;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KioskAutoShift deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean[] flags = new boolean[4];
        String closeAt = null;
        int seen = 0;
        for (int index; (index = composite.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index == 2) {
                closeAt = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, closeAt);
            } else if (index >= 0 && index < 4) {
                flags[index] = composite.decodeBooleanElement(descriptor, index);
            } else {
                SerializationErrors.unknownField(index);
            }
            seen |= 1 << index;
        }
        composite.endStructure(descriptor);
        return new KioskAutoShift(seen, flags[0], flags[1], closeAt, flags[3]);
    }

    @Override
    public void serialize(Encoder encoder, KioskAutoShift value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, value.openEnabled);
        composite.encodeBooleanElement(descriptor, 1, value.closeEnabled);
        composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.closeAt);
        composite.encodeBooleanElement(descriptor, 3, value.byOpenHours);
        composite.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }
}
