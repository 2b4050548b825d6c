/*
 * kotlinx.serialization serializer for ProductCartConfiguration, with two required elements:
 * product_variant_id as an int and modifiers through the class's lazily created child serializer.
 * deserialize reads elements in whatever order the decoder yields them and records each one it
 * sees in a bitmask, which is passed to the constructor. serialize always writes both elements in
 * index order. The singleton and the shared descriptor are built once in the static initializer.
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

public final class ProductCartConfigurationSerializer implements GeneratedSerializer {

    public static final ProductCartConfigurationSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ProductCartConfigurationSerializer productCartConfigurationSerializer = new ProductCartConfigurationSerializer();
        INSTANCE = productCartConfigurationSerializer;
        // The descriptor is declared with exactly two elements. The false flag on each addElement
        // marks it as not optional.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ProductCartConfiguration", productCartConfigurationSerializer, 2);
        serialDescriptorImpl.addElement("product_variant_id", false);
        serialDescriptorImpl.addElement("modifiers", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = ProductCartConfiguration.childSerializers;
        // Bit 0 marks product_variant_id and bit 1 marks modifiers. For example, input with only
        // modifiers leaves seen = 2 and productVariantId at 0.
        int seen = 0;
        boolean reading = true;
        int productVariantId = 0;
        List modifiers = null;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor2);
            // An index of -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to the unknown-field helper. If that
                        // helper returns normally, null is returned without calling endStructure.
                        SerializationErrors.unknownField(index);
                        return null;
                    } else {
                        // The previously decoded list is passed as the old value, so a repeated
                        // modifiers element is decoded with that value available.
                        modifiers = composite.decodeSerializableElement(descriptor2, 1, (KSerializer) childSerializers[1].getValue(), modifiers);
                        seen |= 2;
                    }
                } else {
                    productVariantId = composite.decodeIntElement(descriptor2, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor2);
        return new ProductCartConfiguration(seen, productVariantId, modifiers);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProductCartConfiguration productCartConfiguration = (ProductCartConfiguration) obj;
        productCartConfiguration.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = ProductCartConfiguration.childSerializers;
        composite.encodeIntElement(descriptor2, 0, productCartConfiguration.productVariantId);
        composite.encodeSerializableElement(descriptor2, 1, (KSerializer) childSerializers[1].getValue(), productCartConfiguration.modifiers);
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ProductCartConfiguration.childSerializers;
        // The order of this array matches the element indices: the int serializer for index 0 and
        // the lazily resolved list serializer for index 1.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) childSerializers[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
