package unnamed;

import java.util.List;

public final class CompanyAppearanceSerializer implements ChildSerializerProvider {
    public static final CompanyAppearanceSerializer INSTANCE = new CompanyAppearanceSerializer();

    private static final ElementDescriptor descriptor;

    static {
        // Element order fixes the indices: colors is 0 and fonts is 1. This matches the decode
        // branches and the childSerializers array.
        SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("com.calrorel.client.api.models.CompanyAppearance", INSTANCE, 2);
        serialDescriptor.addElement("colors", false);
        serialDescriptor.addElement("fonts", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor descriptor0 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor0);
        Lazy2[] serializers = CompanyAppearance.childSerializers;
        Colors colors = null;
        List fonts = null;
        int reading = 1;
        // Bit 1 marks colors as read and bit 2 marks fonts. When the input has only fonts, mask
        // ends as 2.
        int mask = 0;

        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor0);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The value read so far is passed as the previous value, so a repeated
                        // field replaces the earlier one.
                        fonts = (List) composite.decodeNullableSerializableElement(descriptor0, 1,
                                (KSerializer) serializers[1].getValue(), fonts);
                        mask |= 2;
                    } else {
                        // Any index other than -1, 0 or 1 goes to throwUnknownField, and no object
                        // is built.
                        Flag.throwUnknownField(index);
                        return null;
                    }
                } else {
                    colors = (Colors) composite.decodeNullableSerializableElement(descriptor0, 0, ColorsSerializer.INSTANCE, colors);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }

        composite.endStructure(descriptor0);
        return new CompanyAppearance(mask, colors, fonts);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CompanyAppearance appearance = (CompanyAppearance) o;
        ElementDescriptor descriptor0 = descriptor;
        ProtoEncoder composite = encoder.beginStructure(descriptor0);
        Lazy2[] serializers = CompanyAppearance.childSerializers;
        // Both fields are always written in index order, null values included.
        composite.writeNested(descriptor0, 0, ColorsSerializer.INSTANCE, appearance.colors);
        composite.writeNested(descriptor0, 1, (KSerializer) serializers[1].getValue(), appearance.fonts);
        composite.finish(descriptor0);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy2[] serializers = CompanyAppearance.childSerializers;
        return new KSerializer[] {
                IconVectors.nullable(ColorsSerializer.INSTANCE),
                IconVectors.nullable((KSerializer) serializers[1].getValue())
        };
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
