package unnamed;

import java.util.List;

public final class KioskCartUpsaleSerializer implements jq2 {

    public static final KioskCartUpsaleSerializer INSTANCE = new KioskCartUpsaleSerializer();

    private static final ox7 descriptor;

    @Override
    public final Object a(final um1 decoder) {
        final ox7 descriptor = KioskCartUpsaleSerializer.descriptor;
        final tb1 decoder2 = decoder.c(descriptor);
        final fv4[] serializers = KioskCartUpsale.serializers;
        int decoding = 1;
        int bitField = 0;
        int cartVersion = 0;
        List offers = null;
        while (decoding != 0) {
            final int index = decoder2.i(descriptor);
            if (index != -1) {
                if (index == 0) {
                    cartVersion = decoder2.s(descriptor, 0);
                    bitField |= 1;
                } else if (index == 1) {
                    offers = (List) decoder2.r(descriptor, 1,
                            (df3) serializers[1].getValue(), offers);
                    bitField |= 2;
                } else {
                    ProxyFactory.throwUnknownField(index);
                    return null;
                }
            } else {
                decoding = 0;
            }
        }
        decoder2.b(descriptor);
        return new KioskCartUpsale(bitField, cartVersion, offers);
    }

    @Override
    public final df3[] d() {
        final fv4[] serializers = KioskCartUpsale.serializers;
        return new df3[]{
            r83.a,
            (df3) serializers[1].getValue()
        };
    }

    @Override
    public final void c(final a52 encoder, final Object value) {
        final KioskCartUpsale cartUpsale = (KioskCartUpsale) value;
        final ox7 descriptor = KioskCartUpsaleSerializer.descriptor;
        final ub1 encoder2 = encoder.c(descriptor);
        final fv4[] serializers = KioskCartUpsale.serializers;
        encoder2.w(0, cartUpsale.cartVersion, descriptor);
        encoder2.o(descriptor, 1,
                (df3) serializers[1].getValue(), cartUpsale.offers);
        encoder2.b(descriptor);
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }

    static {
        final f86 serialDescriptor = new f86(
            "com.calrorel.client.api.models.KioskCartUpsale", INSTANCE, 2);
        serialDescriptor.l(false, "cart_version");
        serialDescriptor.l(false, "offers");
        descriptor = serialDescriptor;
    }
}
