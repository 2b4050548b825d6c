/*
 * Converts a catalog price, made of base and effective amounts and an optional discount, to and
 * from a structured encoding using one three-element descriptor. The element order 0
 * base_amount_minor, 1 effective_amount_minor, 2 discount is shared by deserialize, serialize and
 * childSerializers. Decoding collects the fields and a presence mask and hands them to the
 * CatalogPriceValue constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

public final class CatalogPriceSerializer implements GeneratedSerializer {
    public static final CatalogPriceSerializer INSTANCE = new CatalogPriceSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogPrice", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("base_amount_minor", false);
        pluginGeneratedSerialDescriptor.addElement("effective_amount_minor", false);
        pluginGeneratedSerialDescriptor.addElement("discount", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z2 = true;
        // i is the presence mask, with bit n for element n; i3 holds the base amount and i2 the
        // effective amount, which is why the constructor receives i3 before i2.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        JsonObject discountInfo = null;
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
                    discountInfo = (JsonObject) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, discountInfo);
                    i |= 4;
                }
            } else {
                z2 = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new CatalogPrice(i, i3, i2, discountInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CatalogPrice self = (CatalogPrice) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, self.baseAmountMinor);
        beginStructure.encodeIntElement(serialDescriptor, 1, self.effectiveAmountMinor);
        // Unlike the two amounts, the discount goes through the nullable path, and it is written
        // on every call whether null or not.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, self.discount);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer discountSerializer = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, discountSerializer};
    }
}
