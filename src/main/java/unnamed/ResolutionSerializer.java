/*
 * Reads and writes a Resolution as the five indexed fields named in the static descriptor.
 * Decoding loops over the indices returned by the composite decoder and records each field it sees
 * as one bit in a mask, then passes the mask and the values to the Resolution constructor.
 * Encoding always writes charged and resolved_at, and writes the other three only when they are
 * non-null or when f returns true. d lists the element serializers in index order, with those
 * three wrapped by iu1.y0.
 */
package unnamed;

import java.util.List;

public final class ResolutionSerializer implements jq2 {
    public static final ResolutionSerializer INSTANCE;
    private static final ox7 descriptor;

    static {
        ResolutionSerializer serializer = new ResolutionSerializer();
        INSTANCE = serializer;
        // The count 5 must equal the number of l calls. The flag is true for exactly rounds, bank
        // and note, the three fields the encoder may leave out.
        f86 generatedDescriptor = new f86("resolution", serializer, 5);
        generatedDescriptor.l(false, "charged");
        generatedDescriptor.l(true, "rounds");
        generatedDescriptor.l(true, "bank");
        generatedDescriptor.l(true, "note");
        generatedDescriptor.l(false, "resolved_at");
        generatedDescriptor.m(new yl7());
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object a(um1 decoder) {
        ox7 serialDescriptor = descriptor;
        tb1 composite = decoder.c(serialDescriptor);
        fv4[] serializers = Resolution.childSerializers;
        boolean charged = false;
        boolean reading = true;
        // Bit i is set when field i is read. Reading only charged and resolved_at gives 1 | 16 =
        // 17; reading all five gives 31.
        int mask = 0;
        List rounds = null;
        BridgeErrorCode bank = null;
        String note = null;
        String resolvedAt = null;
        while (reading) {
            // -1 ends the loop. Any index outside 0 to 4 goes to kn1.h, and the method then
            // returns null without calling b.
            int index = composite.i(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    kn1.h(index);
                                    return null;
                                }
                                resolvedAt = composite.n(serialDescriptor, 4);
                                mask |= 16;
                            } else {
                                note = (String) composite.x(serialDescriptor, 3, wb8.a, note);
                                mask |= 8;
                            }
                        } else {
                            bank = (BridgeErrorCode) composite.x(serialDescriptor, 2, BridgeErrorCodeSerializer.INSTANCE, bank);
                            mask |= 4;
                        }
                    } else {
                        rounds = (List) composite.x(serialDescriptor, 1, (df3) serializers[1].getValue(), rounds);
                        mask |= 2;
                    }
                } else {
                    charged = composite.y(serialDescriptor, 0);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.b(serialDescriptor);
        return new Resolution(mask, charged, rounds, bank, note, resolvedAt);
    }

    @Override
    public final void c(a52 encoder, Object value) {
        Resolution resolution = (Resolution) value;
        resolution.getClass();
        ox7 serialDescriptor = descriptor;
        ub1 composite = encoder.c(serialDescriptor);
        fv4[] serializers = Resolution.childSerializers;
        composite.n(serialDescriptor, 0, resolution.charged);
        // f is checked before each optional field, so when it returns true even null values are
        // written. Otherwise a null rounds, bank or note is left out.
        if (composite.f(serialDescriptor) || resolution.rounds != null) {
            composite.A(serialDescriptor, 1, (df3) serializers[1].getValue(), resolution.rounds);
        }
        if (composite.f(serialDescriptor) || resolution.bank != null) {
            composite.A(serialDescriptor, 2, BridgeErrorCodeSerializer.INSTANCE, resolution.bank);
        }
        if (composite.f(serialDescriptor) || resolution.note != null) {
            composite.A(serialDescriptor, 3, wb8.a, resolution.note);
        }
        // resolved_at has no null check and goes through the plain string writer; the decoder
        // reads it back with n.
        composite.x(serialDescriptor, 4, resolution.resolvedAt);
        composite.b(serialDescriptor);
    }

    @Override
    public final df3[] d() {
        xz booleanSerializer = xz.a;
        // Positions match the descriptor indices. Only slots 0 and 4 are left unwrapped, the same
        // two fields the encoder writes unconditionally.
        df3 roundsSerializer = iu1.y0((df3) Resolution.childSerializers[1].getValue());
        df3 bankSerializer = iu1.y0(BridgeErrorCodeSerializer.INSTANCE);
        wb8 stringSerializer = wb8.a;
        return new df3[]{booleanSerializer, roundsSerializer, bankSerializer, iu1.y0(stringSerializer), stringSerializer};
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }
}
