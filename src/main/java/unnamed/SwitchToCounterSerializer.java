package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonClassDiscriminator;
import java.util.List;

/** Serializer of SwitchToCounter (the sale effect "switch_to_counter"): its optional rounds. */
public final class SwitchToCounterSerializer implements GeneratedSerializer {
    public static final SwitchToCounterSerializer INSTANCE = new SwitchToCounterSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("switch_to_counter", INSTANCE, 1);
        generated.addElement("rounds", true);
        generated.pushClassAnnotation(PaymentAction.class.getAnnotation(JsonClassDiscriminator.class));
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
        Lazy[] lazies = SwitchToCounter.childSerializers;
        List rounds = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    rounds = composite.decodeNullableSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), rounds);
                    seen |= 1;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new SwitchToCounter(seen, rounds);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SwitchToCounter value = (SwitchToCounter) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = SwitchToCounter.childSerializers;
        if (composite.shouldEncodeElementDefault(desc, 0) || value.rounds != null) {
            composite.encodeNullableSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.rounds);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = SwitchToCounter.childSerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) lazies[0].getValue())};
    }
}
