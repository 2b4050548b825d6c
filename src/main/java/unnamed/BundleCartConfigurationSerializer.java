/*
 * Serializes BundleCartConfiguration as a two-element structure: element 0 is an int, and element
 * 1 uses the serializer in slot 1 of BundleCartConfiguration.childSerializers. Decoding loops over
 * element indexes, records bit 0 or bit 1 in a seen mask, and hands the mask to the class's mask
 * constructor. Encoding always writes both elements in index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import java.util.List;

public final class BundleCartConfigurationSerializer implements GeneratedSerializer {
    public static final BundleCartConfigurationSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BundleCartConfigurationSerializer instance = new BundleCartConfigurationSerializer();
        INSTANCE = instance;
        // The descriptor registers the two element names in index order, which must stay in step
        // with the decode branches and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.BundleCartConfiguration", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("bundle_id", false);
        pluginGeneratedSerialDescriptor.addElement("slots", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BundleCartConfiguration.childSerializers;
        int index;
        List slots = null;
        int bundleId = 0;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // kotlinx.serialization returns -1 when no elements remain, which ends the loop;
            // elements may arrive in any order.
            index = structure.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 raises an error here, so the return below is
                        // not reached when it throws.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    // The current slots value is passed in as the previous value, and bit value 2
                    // marks element 1 as seen.
                    slots = structure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), slots);
                    seenMask |= 2;
                } else {
                    bundleId = structure.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        structure.endStructure(serialDescriptor);
        // Example: input holding only bundle_id gives seenMask 1 with slots null, leaving the
        // constructor to decide whether that is allowed.
        return new BundleCartConfiguration(seenMask, bundleId, slots);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BundleCartConfiguration bundleCartConfiguration = (BundleCartConfiguration) obj;
        bundleCartConfiguration.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = BundleCartConfiguration.childSerializers;
        // Writes the int bundle id as element 0.
        output.encodeIntElement(serialDescriptor, 0, bundleCartConfiguration.bundleId);
        output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), bundleCartConfiguration.slots);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = BundleCartConfiguration.childSerializers;
        // The order must match the element indexes: IntSerializer for element 0, and slot 1's
        // serializer for element 1.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue()};
    }
}
