/*
 * Serializer for BundleSlotCartSelectionInput with two fields: bundle_slot_id, an int at index 0,
 * and selections, a list at index 1 whose serializer is taken lazily from the model's
 * childSerializers. The descriptor and the singleton INSTANCE are built once in the static
 * initializer and reused for every encode and decode. Decoding opens the structure, reads element
 * indices until -1, then ends the structure and builds the object.
 */
package unnamed;

import java.util.List;

public final class BundleSlotCartSelectionInputSerializer
implements jq2 {
    private static final ox7 descriptor;
    public static final BundleSlotCartSelectionInputSerializer INSTANCE;

    static {
        BundleSlotCartSelectionInputSerializer bundleSlotCartSelectionInputSerializer;
        INSTANCE = bundleSlotCartSelectionInputSerializer = new BundleSlotCartSelectionInputSerializer();
        f86 serialDescriptor = new f86("com.calrorel.client.api.models.BundleSlotCartSelectionInput", bundleSlotCartSelectionInputSerializer, 2);
        serialDescriptor.l(false, "bundle_slot_id");
        serialDescriptor.l(false, "selections");
        descriptor = serialDescriptor;
    }

    public BundleSlotCartSelectionInputSerializer() {
    }

    @Override
    public final Object a(um1 object) {
        ox7 serialDescriptor = descriptor;
        tb1 decoder = object.c(serialDescriptor);
        fv4[] lazyArray = BundleSlotCartSelectionInput.childSerializers;
        List list = null;
        int bundleSlotId = 0;
        // n keeps the loop running; n2 records which fields were read, with bit 1 for
        // bundle_slot_id and bit 2 for selections. Reading both gives 3, which goes to the
        // constructor with the values.
        int n = 1;
        int n2 = 0;
        while (true) {
            if (n == 0) {
                decoder.b(serialDescriptor);
                return new BundleSlotCartSelectionInput(n2, bundleSlotId, list);
            }
            int n3 = decoder.i(serialDescriptor);
            if (n3 == -1) {
                n = 0;
                continue;
            }
            if (n3 != 0) {
                if (n3 != 1) {
                    // Any index other than -1, 0 or 1 goes to kn1.h, and null is returned if that
                    // call returns.
                    kn1.h(n3);
                    return null;
                }
                // The earlier list is passed back as the old value in case the same index appears
                // again.
                list = (List) decoder.r(serialDescriptor, 1, (df3) lazyArray[1].getValue(), list);
                n2 |= 2;
                continue;
            }
            bundleSlotId = decoder.s(serialDescriptor, 0);
            n2 |= 1;
        }
    }

    @Override
    public final void c(a52 object, Object object2) {
        BundleSlotCartSelectionInput value = (BundleSlotCartSelectionInput) object2;
        value.getClass();
        ox7 serialDescriptor = descriptor;
        ub1 encoder = object.c(serialDescriptor);
        fv4[] lazyArray = BundleSlotCartSelectionInput.childSerializers;
        // Both fields are always written, in index order, between opening and ending the
        // structure.
        encoder.w(0, value.bundleSlotId, serialDescriptor);
        encoder.o(serialDescriptor, 1, (df3) lazyArray[1].getValue(), value.selections);
        encoder.b(serialDescriptor);
    }

    @Override
    public final df3[] d() {
        fv4[] lazyArray = BundleSlotCartSelectionInput.childSerializers;
        // Element serializers in index order: r83.a for the int slot id, then the lazily resolved
        // list serializer.
        return new df3[]{r83.a, (df3) lazyArray[1].getValue()};
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }
}
