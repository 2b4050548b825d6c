/*
 * Converts CatalogModifierChoiceConfiguration values to and from kotlinx.serialization encoders
 * and decoders as a structure of two required elements, mode and modifier_group_ids. One shared
 * instance and its descriptor are built once in the static initializer, and every method uses that
 * descriptor. The element serializers come from the lazy array
 * CatalogModifierChoiceConfiguration.serializers, read at index 0 for mode and index 1 for the
 * group ids. Decoding collects the values in whatever order the input gives them and passes them,
 * with a presence mask, to the model's constructor.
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
import java.util.List;

public final class CatalogModifierChoiceConfigurationSerializer implements GeneratedSerializer {
    public static final CatalogModifierChoiceConfigurationSerializer INSTANCE;
    /**
     * Shared by all calls; element positions 0 and 1 here must match the indices used for the
     * serializer array and for the mask bits.
     */
    private static final SerialDescriptor descriptor;

    static {
        CatalogModifierChoiceConfigurationSerializer catalogModifierChoiceConfigurationSerializer = new CatalogModifierChoiceConfigurationSerializer();
        INSTANCE = catalogModifierChoiceConfigurationSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogModifierChoiceConfiguration", catalogModifierChoiceConfigurationSerializer, 2);
        // Passing false marks both elements as required rather than optional.
        serialDescriptor.addElement("mode", false);
        serialDescriptor.addElement("modifier_group_ids", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(elementDescriptor);

        Lazy[] modifierChoiceSerializers = CatalogModifierChoiceConfiguration.serializers;
        CacheControlMode mode = null;
        List modifierGroupIds = null;
        boolean done = true;
        // Bit mask of the elements that were present in the input.
        int index = 0;

        // Loops until decodeElementIndex returns -1, which ends the structure; elements may arrive
        // in any order, and each one sets its own bit.
        while (done) {
            int i = beginStructure.decodeElementIndex(elementDescriptor);
            switch (i) {
                case -1:
                    done = false;
                    break;
                case 0:
                    mode = beginStructure.decodeSerializableElement(elementDescriptor, 0, (KSerializer) modifierChoiceSerializers[0].getValue(), mode);
                    // For input that holds only mode the mask ends as 0x1; with both elements
                    // present it ends as 0x3.
                    index |= 0x1;
                    break;
                case 1:
                    modifierGroupIds = beginStructure.decodeSerializableElement(elementDescriptor, 1, (KSerializer) modifierChoiceSerializers[1].getValue(), modifierGroupIds);
                    index |= 0x2;
                    break;
                default:
                    // Any index other than 0 or 1 is reported through
                    // SerializationErrors.unknownField.
                    SerializationErrors.unknownField(i);
                    return null;
            }
        }

        beginStructure.endStructure(elementDescriptor);
        // Passes the mask along with the values, so an element missing from the input reaches the
        // constructor as null with its bit clear.
        return new CatalogModifierChoiceConfiguration(index, mode, modifierGroupIds);
    }


    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogModifierChoiceConfiguration modifierChoiceConfiguration = (CatalogModifierChoiceConfiguration) obj;
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(elementDescriptor);
        Lazy[] modifierChoiceSerializers = CatalogModifierChoiceConfiguration.serializers;

        beginStructure.encodeSerializableElement(elementDescriptor, 0, (KSerializer) modifierChoiceSerializers[0].getValue(), modifierChoiceConfiguration.mode);
        beginStructure.encodeSerializableElement(elementDescriptor, 1, (KSerializer) modifierChoiceSerializers[1].getValue(), modifierChoiceConfiguration.modifierGroupIds);
        beginStructure.endStructure(elementDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers;
        serializers = CatalogModifierChoiceConfiguration.serializers;
        return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
