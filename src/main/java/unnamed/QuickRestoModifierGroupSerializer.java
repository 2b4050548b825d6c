package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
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
import java.util.List;

/** Serializer of QuickRestoModifierGroup (com.calrorel.kiosk.quickresto.QuickRestoModifierGroup): its 3 elements in constructor order. */
public final class QuickRestoModifierGroupSerializer implements GeneratedSerializer {
    public static final QuickRestoModifierGroupSerializer INSTANCE = new QuickRestoModifierGroupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoModifierGroup", INSTANCE, 3);
        generated.addElement("modifierGroupId", true);
        generated.addElement("name", true);
        generated.addElement("modifiers", true);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazies = QuickRestoModifierGroup.childSerializers;
        Integer modifierGroupId = null;
        String name = null;
        List modifiers = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    modifierGroupId = composite.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, modifierGroupId);
                    seen |= 1;
                    break;
                case 1:
                    name = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                    seen |= 2;
                    break;
                case 2:
                    modifiers = composite.decodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), modifiers);
                    seen |= 4;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new QuickRestoModifierGroup(seen, modifierGroupId, name, modifiers);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuickRestoModifierGroup value = (QuickRestoModifierGroup) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = QuickRestoModifierGroup.childSerializers;
        if (composite.shouldEncodeElementDefault(desc, 0) || value.modifierGroupId != null) {
            composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.modifierGroupId);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.name != null) {
            composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.name);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.modifiers, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), value.modifiers);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = QuickRestoModifierGroup.childSerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazies[2].getValue()};
    }
}
