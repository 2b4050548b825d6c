/*
 * Converts KioskCartReference to and from its two serialized fields, cartSessionId and
 * cartVersion, as one shared singleton. The static block builds the descriptor before INSTANCE is
 * used. The decoder reads fields in any order and records which ones it saw; the encoder always
 * writes both.
 */
package unnamed;

public final class KioskCartReferenceSerializer implements jq2 {
    public static final KioskCartReferenceSerializer INSTANCE;
    private static final ox7 descriptor;

    static {
        KioskCartReferenceSerializer kioskCartReferenceSerializer = new KioskCartReferenceSerializer();
        INSTANCE = kioskCartReferenceSerializer;
        // The count of 2 must match the two names registered below and the two serializers
        // returned by d.
        f86 pluginGeneratedSerialDescriptor = new f86("com.calrorel.client.kiosk.KioskCartReference", kioskCartReferenceSerializer, 2);
        pluginGeneratedSerialDescriptor.l(false, "cartSessionId");
        pluginGeneratedSerialDescriptor.l(false, "cartVersion");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final df3[] d() {
        // Order matters: index 0 is the string session id and index 1 the integer version.
        return new df3[]{wb8.a, r83.a};
    }

    @Override
    public final Object a(um1 decoder) {
        ox7 serialDescriptor = descriptor;
        tb1 reader = decoder.c(serialDescriptor);
        String cartSessionId = null;
        boolean reading = true;
        int mask = 0;
        int cartVersion = 0;
        while (reading) {
            // -1 ends the loop; any index other than 0 or 1 goes to kn1.h and the method returns
            // null.
            int index = reader.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                cartSessionId = reader.n(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                cartVersion = reader.s(serialDescriptor, 1);
                mask |= 2;
            } else {
                kn1.h(index);
                return null;
            }
        }
        reader.b(serialDescriptor);
        // mask gets bit 1 for a session id and bit 2 for a version, so 3 means both were present
        // and 2 means only the version.
        return new KioskCartReference(cartSessionId, mask, cartVersion);
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }

    @Override
    public final void c(a52 encoder, Object obj) {
        KioskCartReference value = (KioskCartReference) obj;
        ox7 serialDescriptor = descriptor;
        ub1 writer = encoder.c(serialDescriptor);
        // Fields are written by index, matching the order in the descriptor.
        writer.x(serialDescriptor, 0, value.cartSessionId);
        writer.w(1, value.cartVersion, serialDescriptor);
        writer.b(serialDescriptor);
    }
}
