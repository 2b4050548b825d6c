/*
 * Reads and writes a QuickResto product with kotlinx.serialization. The product has six elements;
 * id is required and the other five are optional. A static block creates the singleton and the
 * descriptor that both directions share, and the serializers for the two list elements come lazily
 * from the product class's table. Decoding loops over element indices, stores each value and sets
 * one mask bit per element, then hands the mask to the product constructor. Encoding always writes
 * id. It skips an optional element that equals its default unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class QuickRestoProductSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;

    public static final QuickRestoProductSerializer INSTANCE;

    static {
        // INSTANCE must exist before the descriptor is built, because the descriptor takes the
        // serializer as its generated-serializer argument.
        INSTANCE = new QuickRestoProductSerializer();
        // The element count 6 must match the six addElement calls. The boolean marks an element
        // optional, so only id, added with false, is required.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoProduct", INSTANCE, 6);
        desc.addElement("id", false);
        desc.addElement("docId", true);
        desc.addElement("name", true);
        desc.addElement("price", true);
        desc.addElement("modifierGroups", true);
        desc.addElement("modifiers", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must follow descriptor indices 0 to 5. docId and price are wrapped as
        // nullable, name is a plain string, and the two list serializers come from positions 4 and
        // 5 of the product's lazy table.
        Lazy[] lazySerializers = QuickRestoProduct.lazySerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), (KSerializer) lazySerializers[4].getValue(), (KSerializer) lazySerializers[5].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = QuickRestoProductSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        // Each element sets its own bit: 1 for id, 2 for docId, 4 for name, 8 for price, 16 for
        // modifierGroups and 32 for modifiers. Input holding only id and name gives 1|4 = 5.
        int mask0 = 0;
        int index;

        int id = 0;
        String docId = null;
        String name = null;
        Double price = null;
        List modifierGroups = null;
        List modifiers = null;

        while (reading) {
            // decodeElementIndex returns -1 when the structure ends, and any index outside 0 to 5
            // takes the unknown-field path.
            index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeIntElement(desc, 0);
                    mask0 |= 1;
                    break;
                case 1:
                    docId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, docId);
                    mask0 |= 2;
                    break;
                case 2:
                    name = input.decodeStringElement(desc, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    price = input.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, price);
                    mask0 |= 8;
                    break;
                case 4:
                    modifierGroups = input.decodeSerializableElement(desc, 4, (KSerializer) QuickRestoProduct.lazySerializers[4].getValue(), modifierGroups);
                    mask0 |= 16;
                    break;
                case 5:
                    modifiers = input.decodeSerializableElement(desc, 5, (KSerializer) QuickRestoProduct.lazySerializers[5].getValue(), modifiers);
                    mask0 |= 32;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        // The structure is ended before the product is constructed. Elements never read keep their
        // local starting values of 0 or null, and the mask tells the constructor which ones were
        // present.
        input.endStructure(desc);
        return new QuickRestoProduct(mask0, id, docId, name, price, modifierGroups, modifiers);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QuickRestoProduct self = (QuickRestoProduct) value;

        SerialDescriptor desc = QuickRestoProductSerializer.descriptor;

        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] childSerializers = QuickRestoProduct.lazySerializers;

        // id has no default check, so every call writes it.
        output.encodeIntElement(desc, 0, self.id);
        // Optional elements are written only when they differ from their defaults or defaults are requested
        if (output.shouldEncodeElementDefault(desc, 1) || self.docId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.docId);
        }
        // name is omitted when it is the empty string and defaults are not requested.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(self.name, "")) {
            output.encodeStringElement(desc, 2, self.name);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || self.price != null) {
            output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, self.price);
        }
        // List equality compares content, so any empty list counts as the default and is skipped.
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(self.modifierGroups, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(desc, 4, (KSerializer) childSerializers[4].getValue(), self.modifierGroups);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(self.modifiers, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(desc, 5, (KSerializer) childSerializers[5].getValue(), self.modifiers);
        }
        output.endStructure(desc);
    }
}
