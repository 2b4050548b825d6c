package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CatalogLocaleSerializer implements GeneratedSerializer {
    public static final CatalogLocaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogLocaleSerializer catalogLocaleSerializer = new CatalogLocaleSerializer();
        INSTANCE = catalogLocaleSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogLocale", catalogLocaleSerializer, 2);
        generatedDescriptor.addElement("code", false);
        generatedDescriptor.addElement("label", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        String strDecodeStringElement = null;
        String strDecodeStringElement2 = null;
        while (z) {
            int iDecodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                strDecodeStringElement = composite.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else {
                if (iDecodeElementIndex != 1) {
                    SerializationErrors.unknownField(iDecodeElementIndex);
                    return null;
                }
                strDecodeStringElement2 = composite.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        return new CatalogLocale(strDecodeStringElement, i, strDecodeStringElement2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogLocale catalogLocale = (CatalogLocale) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, catalogLocale.code);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, catalogLocale.label);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
