/*
 * Reads and writes NotChargedBody as two string elements: order_id at index 0 and note at index 1.
 * Decoding loops over element indices until -1 and records each element it sees as a bit in
 * seenFields (1 for order_id, 2 for note), which the NotChargedBody constructor receives. Encoding
 * always writes order_id, but writes note only when it is non-null or
 * compositeEncoder.f(descriptor) holds. The static block builds the descriptor once, and every
 * call shares it.
 */
package unnamed;

public final class NotChargedBodySerializer implements jq2 {
    public static final NotChargedBodySerializer INSTANCE = new NotChargedBodySerializer();
    private static final ox7 descriptor;

    static {
        f86 pluginDescriptor = new f86("com.calrorel.kiosk.receipt.TillBridgeClient.NotChargedBody", INSTANCE, 2);
        pluginDescriptor.l(false, "order_id");
        pluginDescriptor.l(true, "note");
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object a(um1 decoder) {
        ox7 descriptor2 = NotChargedBodySerializer.descriptor;
        tb1 compositeDecoder = decoder.c(descriptor2);
        String note = null;
        boolean hasMoreElements = true;
        int seenFields = 0;
        String orderId = null;
        while (hasMoreElements) {
            int index = compositeDecoder.i(descriptor2);
            if (index == -1) {
                hasMoreElements = false;
            } else if (index == 0) {
                orderId = compositeDecoder.n(descriptor2, 0);
                seenFields |= 1;
            } else {
                // Any index other than -1, 0 or 1 goes to kn1.h, and the method returns null.
                if (index != 1) {
                    kn1.h(index);
                    return null;
                }
                // The previous note value is passed in along with wb8.a, so a repeated element is
                // decoded with the earlier value available.
                note = (String) compositeDecoder.x(descriptor2, 1, wb8.a, note);
                seenFields |= 2;
            }
        }
        compositeDecoder.b(descriptor2);
        return new NotChargedBody(orderId, seenFields, note);
    }

    @Override
    public final void c(a52 encoder, Object obj) {
        NotChargedBody body = (NotChargedBody) obj;
        ox7 descriptor2 = NotChargedBodySerializer.descriptor;
        ub1 compositeEncoder = encoder.c(descriptor2);
        String orderId = body.orderId;
        String note = body.note;
        compositeEncoder.x(descriptor2, 0, orderId);
        if (compositeEncoder.f(descriptor2) || note != null) {
            compositeEncoder.A(descriptor2, 1, wb8.a, note);
        }
        compositeEncoder.b(descriptor2);
    }

    @Override
    public final df3[] d() {
        wb8 stringSerializer = wb8.a;
        // The child serializers follow element order; the one for note is wrapped by iu1.y0.
        return new df3[]{stringSerializer, iu1.y0(stringSerializer)};
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }
}
