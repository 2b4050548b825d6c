/*
 * Converts KioskCartReference to and from its two serialized fields, cartSessionId and
 * cartVersion, as one shared singleton. The static block builds the descriptor before INSTANCE is
 * used. The decoder reads fields in any order and records which ones it saw; the encoder always
 * writes both.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskCartReferenceSerializer implements GeneratedSerializer {
    public static final KioskCartReferenceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KioskCartReferenceSerializer kioskCartReferenceSerializer = new KioskCartReferenceSerializer();
        INSTANCE = kioskCartReferenceSerializer;
        // The count of 2 must match the two names registered below and the two serializers
        // returned by d.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskCartReference", kioskCartReferenceSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("cartSessionId", false);
        pluginGeneratedSerialDescriptor.addElement("cartVersion", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matters: index 0 is the string session id and index 1 the integer version.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
        String cartSessionId = null;
        boolean reading = true;
        int mask = 0;
        int cartVersion = 0;
        while (reading) {
            // -1 ends the loop; any index other than 0 or 1 goes to unknownField and the method returns
            // null.
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                cartSessionId = reader.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                cartVersion = reader.decodeIntElement(serialDescriptor, 1);
                mask |= 2;
            } else {
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        reader.endStructure(serialDescriptor);
        // mask gets bit 1 for a session id and bit 2 for a version, so 3 means both were present
        // and 2 means only the version.
        return new KioskCartReference(cartSessionId, mask, cartVersion);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskCartReference value = (KioskCartReference) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder writer = encoder.beginStructure(serialDescriptor);
        // Fields are written by index, matching the order in the descriptor.
        writer.encodeStringElement(serialDescriptor, 0, value.cartSessionId);
        writer.encodeIntElement(serialDescriptor, 1, value.cartVersion);
        writer.endStructure(serialDescriptor);
    }
}
