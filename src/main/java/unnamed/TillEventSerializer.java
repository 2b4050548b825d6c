/*
 * Converts TillEvent to and from the serial form named QuickRestoTillEvent.Till, which has two
 * String fields: host at index 0 and version at index 1. deserialize reads indices until it gets
 * -1, and serialize writes each field under the same index. Both use the one static descriptor.
 */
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
import kotlinx.serialization.internal.StringSerializer;

public final class TillEventSerializer implements GeneratedSerializer {
    public static final TillEventSerializer INSTANCE = new TillEventSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The names are listed in index order. host and version must stay at 0 and 1 to match the
        // indices used in deserialize and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoTillEvent.Till", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("host", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one entry per field in index order, and both are built from StringSerializer
        // through BuiltinSerializersKt.y0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // mask gets bit 1 when host is read and bit 2 when version is read, so input with only
        // version gives mask 2 and a null host.
        int mask = 0;
        String host = null;
        String version = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    host = composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, host);
                    mask |= 1;
                } else {
                    // Any index other than 0, 1 or -1 goes to Completion.throwUnknownField, and
                    // null is returned after it.
                    if (index != 1) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    version = composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
                    mask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new TillEvent(host, mask, version);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TillEvent event = (TillEvent) obj;
        String version = event.version;
        String host = event.host;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A non-null host is always written. A null host is written only when
        // composite.f(serialDescriptor) is true, and version follows the same rule.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || host != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, host);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || version != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, version);
        }
        composite.endStructure(serialDescriptor);
    }
}
