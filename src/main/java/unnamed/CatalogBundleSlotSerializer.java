/*
 * Converts CatalogBundleSlot to and from six serialized fields: id, title, description,
 * min_quantity, max_quantity and choices. The static block registers the names in index order and
 * publishes the singleton. The decoder reads fields as they come, records each one in a bitmask,
 * and hands the mask to the constructor. The encoder writes all six in fixed order. The list field
 * uses the serializer held lazily in CatalogBundleSlot.childSerializers at position 5.
 */
package unnamed;

import java.util.List;

public final class CatalogBundleSlotSerializer implements jq2 {
    public static final CatalogBundleSlotSerializer INSTANCE;
    private static final ox7 descriptor;

    static {
        CatalogBundleSlotSerializer catalogBundleSlotSerializer = new CatalogBundleSlotSerializer();
        INSTANCE = catalogBundleSlotSerializer;
        // 6 must equal the number of names registered and the length of the array returned by d.
        f86 pluginGeneratedSerialDescriptor = new f86("com.calrorel.client.api.models.CatalogBundleSlot", catalogBundleSlotSerializer, 6);
        pluginGeneratedSerialDescriptor.l(false, "id");
        pluginGeneratedSerialDescriptor.l(false, "title");
        pluginGeneratedSerialDescriptor.l(false, "description");
        pluginGeneratedSerialDescriptor.l(false, "min_quantity");
        pluginGeneratedSerialDescriptor.l(false, "max_quantity");
        pluginGeneratedSerialDescriptor.l(false, "choices");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(um1 decoder) {
        fv4[] lazyArr;
        ox7 serialDescriptor = descriptor;
        tb1 reader = decoder.c(serialDescriptor);
        // Only slot 5 of this array is read; getValue yields the list serializer on demand.
        lazyArr = CatalogBundleSlot.childSerializers;
        int mask = 0;
        int id = 0;
        List list = null;
        String title = null;
        String description = null;
        boolean reading = true;
        int minQuantity = 0;
        int maxQuantity = 0;
        while (reading) {
            int index = reader.i(serialDescriptor);
            // -1 marks the end of input; the fields can arrive in any order.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = reader.s(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                title = reader.n(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                description = reader.n(serialDescriptor, 2);
                mask |= 4;
            } else if (index == 3) {
                minQuantity = reader.s(serialDescriptor, 3);
                mask |= 8;
            } else if (index == 4) {
                maxQuantity = reader.s(serialDescriptor, 4);
                mask |= 16;
            } else {
                // Any index outside 0–5 is passed to kn1.h and decoding returns null.
                if (index != 5) {
                    kn1.h(index);
                    return null;
                }
                // The earlier list is passed back to r, so a repeated choices field is decoded
                // with the previous value as a starting point.
                list = (List) reader.r(serialDescriptor, 5, (df3) lazyArr[5].getValue(), list);
                mask |= 32;
            }
        }
        reader.b(serialDescriptor);
        // Every field seen sets one bit, so a complete input gives mask 63 (0b111111); an input
        // missing only description gives 59.
        return new CatalogBundleSlot(mask, id, title, description, minQuantity, maxQuantity, list);
    }

    @Override
    public final df3[] d() {
        fv4[] lazyArr;
        r83 intSerializer = r83.a;
        wb8 stringSerializer = wb8.a;
        lazyArr = CatalogBundleSlot.childSerializers;
        // Index order: id int, title string, description string, two int bounds, then the list
        // serializer.
        return new df3[]{intSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, (df3) lazyArr[5].getValue()};
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }

    @Override
    public final void c(a52 encoder, Object obj) {
        CatalogBundleSlot slot = (CatalogBundleSlot) obj;
        ox7 serialDescriptor = descriptor;
        ub1 writer = encoder.c(serialDescriptor);
        fv4[] lazyArr = CatalogBundleSlot.childSerializers;
        writer.w(0, slot.id, serialDescriptor);
        writer.x(serialDescriptor, 1, slot.title);
        writer.x(serialDescriptor, 2, slot.description);
        writer.w(3, slot.minQuantity, serialDescriptor);
        writer.w(4, slot.maxQuantity, serialDescriptor);
        // The list goes through o with the same lazily held serializer that the decoder uses.
        writer.o(serialDescriptor, 5, (df3) lazyArr[5].getValue(), slot.choices);
        writer.b(serialDescriptor);
    }
}
