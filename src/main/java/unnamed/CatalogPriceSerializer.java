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
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // seen is the presence mask, with bit n for element n.
        int seen = 0;
        int effectiveAmountMinor = 0;
        int baseAmountMinor = 0;
        JsonObject discountInfo = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    baseAmountMinor = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    effectiveAmountMinor = composite.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Indices other than -1, 0, 1 and 2 reach unknownField; the null return runs
                    // only if that call comes back.
                    if (index != 2) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    // Discount is nullable, so an explicit null still sets bit 2; the descriptor
                    // marks all three elements with false.
                    discountInfo = composite.decodeNullableSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, discountInfo);
                    seen |= 4;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        return new CatalogPrice(seen, baseAmountMinor, effectiveAmountMinor, discountInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CatalogPrice self = (CatalogPrice) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeIntElement(serialDescriptor, 0, self.baseAmountMinor);
        composite.encodeIntElement(serialDescriptor, 1, self.effectiveAmountMinor);
        // Unlike the two amounts, the discount goes through the nullable path, and it is written
        // on every call whether null or not.
        composite.encodeNullableSerializableElement(serialDescriptor, 2, JsonObjectSerializer.INSTANCE, self.discount);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer discountSerializer = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, discountSerializer};
    }
}
