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
        // Element order sets the indices used by deserialize and serialize: 0 is
        // product_variant_id and 1 is modifiers. Both elements are added as not optional.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.ProductCartConfiguration", productCartConfigurationSerializer, 2);
        serialDescriptorImpl.addElement("product_variant_id", false);
        serialDescriptorImpl.addElement("modifiers", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] lazy2Arr = ProductCartConfiguration.childSerializers;
        // Bit mask of the fields read: bit 0 for the id and bit 1 for modifiers. It goes to the
        // constructor with the values, e.g. 3 when both were read.
        int i = 0;
        boolean z = true;
        int i2 = 0;
        List list = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop. Elements may arrive in any order.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index outside the two declared elements fails here.
                        SerializationErrors.unknownField(decodeElementIndex);
                        return null;
                    } else {
                        // The earlier list is passed back in, so a repeated modifiers field is
                        // decoded against it.
                        list = (List) beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer) lazy2Arr[1].getValue(), list);
                        i |= 2;
                    }
                } else {
                    i2 = beginStructure.decodeIntElement(descriptor2, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new ProductCartConfiguration(i, i2, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProductCartConfiguration productCartConfiguration = (ProductCartConfiguration) obj;
        // Throws NullPointerException on a null value before the structure is opened.
        productCartConfiguration.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] lazy2Arr = ProductCartConfiguration.childSerializers;
        beginStructure.encodeIntElement(descriptor2, 0, productCartConfiguration.productVariantId);
        beginStructure.encodeSerializableElement(descriptor2, 1, (KSerializer) lazy2Arr[1].getValue(), productCartConfiguration.modifiers);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazy2Arr = ProductCartConfiguration.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazy2Arr[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
