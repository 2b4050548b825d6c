/*
 * Converts a catalog price, made of base and effective amounts and an optional discount, to and
 * from a structured encoding using one three-element descriptor. The element order 0
 * base_amount_minor, 1 effective_amount_minor, 2 discount is shared by deserialize, serialize and
 * childSerializers. Decoding collects the fields and a presence mask and hands them to the
 * CatalogPriceValue constructor.
 */
package unnamed;

public final class CatalogPriceSerializer implements ModelSerializer {
    public static final CatalogPriceSerializer INSTANCE = new CatalogPriceSerializer();

    private static final TypeDescriptor descriptor;

    static {
        GeneratedTypeDescriptor pluginGeneratedSerialDescriptor = new GeneratedTypeDescriptor("com.calrorel.client.api.models.CatalogPrice", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement(false, "base_amount_minor");
        pluginGeneratedSerialDescriptor.addElement(false, "effective_amount_minor");
        pluginGeneratedSerialDescriptor.addElement(false, "discount");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z2 = true;
        // i is the presence mask, with bit n for element n; i3 holds the base amount and i2 the
        // effective amount, which is why the constructor receives i3 before i2.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        DiscountInfo discountInfo = null;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i3 = beginStructure.decodeIntElement(serialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 1);
                    i |= 2;
                } else {
                    // Indices other than -1, 0, 1 and 2 reach unknownField; the null return runs
                    // only if that call comes back.
                    if (decodeElementIndex != 2) {
                        SerializationErrors.unknownField(decodeElementIndex);
                        return null;
                    }
                    // Discount is nullable, so an explicit null still sets bit 2; the descriptor
                    // marks all three elements with false.
                    discountInfo = (DiscountInfo) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, DiscountSerializer.INSTANCE, discountInfo);
                    i |= 4;
                }
            } else {
                z2 = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new CatalogPriceValue(i, i3, i2, discountInfo);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        CatalogPriceValue self = (CatalogPriceValue) value;
        TypeDescriptor serialDescriptor = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(0, self.baseAmountMinor, serialDescriptor);
        beginStructure.encodeIntElement(1, self.effectiveAmountMinor, serialDescriptor);
        // Unlike the two amounts, the discount goes through the nullable path, and it is written
        // on every call whether null or not.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, DiscountSerializer.INSTANCE, self.discount);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        ValueSerializer discountSerializer = SerializerUtils.nullable(DiscountSerializer.INSTANCE);
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, IntValueSerializer.INSTANCE, discountSerializer};
    }
}
