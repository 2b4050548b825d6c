/*
 * Serializer for BundleSlotCartSelectionInput with two fields: bundle_slot_id, an int at index 0,
 * and selections, a list at index 1 whose serializer is taken lazily from the model's
 * childSerializers. The descriptor and the singleton INSTANCE are built once in the static
 * initializer and reused for every encode and decode. Decoding opens the structure, reads element
 * indices until -1, then ends the structure and builds the object.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class BundleSlotCartSelectionInputSerializer
implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final BundleSlotCartSelectionInputSerializer INSTANCE;

    static {
        BundleSlotCartSelectionInputSerializer bundleSlotCartSelectionInputSerializer;
        INSTANCE = bundleSlotCartSelectionInputSerializer = new BundleSlotCartSelectionInputSerializer();
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.BundleSlotCartSelectionInput", bundleSlotCartSelectionInputSerializer, 2);
        serialDescriptor.addElement("bundle_slot_id", false);
        serialDescriptor.addElement("selections", false);
        descriptor = serialDescriptor;
    }

    public BundleSlotCartSelectionInputSerializer() {
    }

    @Override
    public final Object deserialize(Decoder object) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoder = object.beginStructure(serialDescriptor);
        Lazy[] lazyArray = BundleSlotCartSelection.childSerializers;
        List list = null;
        int bundleSlotId = 0;
        // n keeps the loop running; n2 records which fields were read, with bit 1 for
        // bundle_slot_id and bit 2 for selections. Reading both gives 3, which goes to the
        // constructor with the values.
        int n = 1;
        int n2 = 0;
        while (true) {
            if (n == 0) {
                decoder.endStructure(serialDescriptor);
                return new BundleSlotCartSelection(n2, bundleSlotId, list);
            }
            int n3 = decoder.decodeElementIndex(serialDescriptor);
            if (n3 == -1) {
                n = 0;
                continue;
            }
            if (n3 != 0) {
                if (n3 != 1) {
                    // Any index other than -1, 0 or 1 goes to unknownField, and null is returned if that
                    // call returns.
                    SerializationErrors.unknownField(n3);
                    return null;
                }
                // The earlier list is passed back as the old value in case the same index appears
                // again.
                list = decoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArray[1].getValue(), list);
                n2 |= 2;
                continue;
            }
            bundleSlotId = decoder.decodeIntElement(serialDescriptor, 0);
            n2 |= 1;
        }
    }

    @Override
    public final void serialize(Encoder object, Object object2) {
        BundleSlotCartSelection value = (BundleSlotCartSelection) object2;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoder = object.beginStructure(serialDescriptor);
        Lazy[] lazyArray = BundleSlotCartSelection.childSerializers;
        // Both fields are always written, in index order, between opening and ending the
        // structure.
        encoder.encodeIntElement(serialDescriptor, 0, value.bundleSlotId);
        encoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArray[1].getValue(), value.selections);
        encoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArray = BundleSlotCartSelection.childSerializers;
        // Element serializers in index order: IntSerializer for the int slot id, then the lazily resolved
        // list serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazyArray[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
