package unnamed;

public final class CatalogLocaleSerializer implements GeneratedKSerializer {
    public static final CatalogLocaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CatalogLocaleSerializer catalogLocaleSerializer = new CatalogLocaleSerializer();
        INSTANCE = catalogLocaleSerializer;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.calrorel.client.api.models.CatalogLocale", catalogLocaleSerializer, 2);
        generatedDescriptor.addElement(false, "code");
        generatedDescriptor.addElement(false, "label");
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder composite = decoder.beginStructure(serialDescriptor);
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
                    FieldErrors.throwUnknownField(iDecodeElementIndex);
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
        StructureEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, catalogLocale.code);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, catalogLocale.label);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
