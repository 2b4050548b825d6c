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

/** Serializer for QuickRestoAccessLevel: four optional, nullable elements; bit i marks element i seen. */
public final class QuickRestoAccessLevelSerializer implements GeneratedSerializer {
    public static final QuickRestoAccessLevelSerializer INSTANCE = new QuickRestoAccessLevelSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoAccessLevel", INSTANCE, 4);
        desc.addElement("level", true);
        desc.addElement("authenticatedUser", true);
        desc.addElement("salePlaceId", true);
        desc.addElement("currentVersion", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int seen = 0;
        String level = null;
        Integer authenticatedUser = null;
        Integer salePlaceId = null;
        String currentVersion = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                level = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, level);
                seen |= 1;
            } else if (index == 1) {
                authenticatedUser = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, authenticatedUser);
                seen |= 2;
            } else if (index == 2) {
                salePlaceId = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, salePlaceId);
                seen |= 4;
            } else if (index == 3) {
                currentVersion = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, currentVersion);
                seen |= 8;
            } else {
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        input.endStructure(descriptor);
        return new QuickRestoAccessLevel(seen, level, authenticatedUser, salePlaceId, currentVersion);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickRestoAccessLevel value = (QuickRestoAccessLevel) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Null elements are left out unless the encoder writes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.level != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.level);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.authenticatedUser != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, value.authenticatedUser);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.salePlaceId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, value.salePlaceId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.currentVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.currentVersion);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer number = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        return new KSerializer[]{string, number, number, string};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
