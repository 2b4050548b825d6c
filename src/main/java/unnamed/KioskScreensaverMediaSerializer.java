/*
 * Reads and writes KioskScreensaverMedia as a structure of six named elements, registered in the
 * static descriptor in a fixed index order that a, c and d share. Decoding takes elements in
 * whatever order they arrive and passes a mask of the ones seen, along with the values, to the
 * KioskScreensaverMedia constructor. Encoding always writes all six. The type element's serializer
 * comes lazily from KioskScreensaverMedia.childSerializers[1].
 */
package unnamed;

public final class KioskScreensaverMediaSerializer implements jq2 {
    public static final KioskScreensaverMediaSerializer INSTANCE = new KioskScreensaverMediaSerializer();
    private static final ox7 descriptor;

    static {
        // Six is the element count; each l(false, name) call takes the next index, so this order
        // fixes the indices used in a and c.
        f86 pluginGeneratedSerialDescriptor = new f86("com.calrorel.client.kiosk.KioskScreensaverMedia", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.l(false, "id");
        pluginGeneratedSerialDescriptor.l(false, "type");
        pluginGeneratedSerialDescriptor.l(false, "picture");
        pluginGeneratedSerialDescriptor.l(false, "durationMillis");
        pluginGeneratedSerialDescriptor.l(false, "sortKey");
        pluginGeneratedSerialDescriptor.l(false, "createdAtIso");
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object a(um1 decoder) {
        ox7 serialDescriptor = descriptor;
        tb1 structureDecoder = decoder.c(serialDescriptor);
        fv4[] lazyArr = KioskScreensaverMedia.childSerializers;
        // Bit mask of the elements read so far
        int mask = 0;
        boolean reading = true;
        MediaType mediaType = null;
        MediaPicture mediaPicture = null;
        String str = null;
        String str2 = null;
        int iDecodeIntElement = 0;
        int iDecodeIntElement2 = 0;
        while (reading) {
            // An index of -1 ends the loop.
            int elementIndex = structureDecoder.i(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    iDecodeIntElement = structureDecoder.s(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The value read so far is passed back in, so a repeated element sees the
                    // earlier result.
                    mediaType = (MediaType) structureDecoder.r(serialDescriptor, 1, (df3) lazyArr[1].getValue(), mediaType);
                    mask |= 2;
                    break;
                case 2:
                    mediaPicture = (MediaPicture) structureDecoder.r(serialDescriptor, 2, MediaPictureSerializer.INSTANCE, mediaPicture);
                    mask |= 4;
                    break;
                case 3:
                    iDecodeIntElement2 = structureDecoder.s(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    str = structureDecoder.n(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    str2 = structureDecoder.n(serialDescriptor, 5);
                    mask |= 32;
                    break;
                default:
                    // An index outside 0–5 goes to kn1.h and the method returns null without
                    // calling b.
                    kn1.h(elementIndex);
                    return null;
            }
        }
        // Reached only after -1, closing the structure before the object is built.
        structureDecoder.b(serialDescriptor);
        return new KioskScreensaverMedia(mask, iDecodeIntElement, mediaType, mediaPicture, iDecodeIntElement2, str, str2);
    }

    @Override
    public final void c(a52 encoder, Object value) {
        KioskScreensaverMedia self = (KioskScreensaverMedia) value;
        self.getClass();
        ox7 descriptor = KioskScreensaverMediaSerializer.descriptor;
        ub1 compositeEncoder = encoder.c(descriptor);
        fv4[] lazyArr = KioskScreensaverMedia.childSerializers;
        compositeEncoder.w(0, self.id, descriptor);
        compositeEncoder.o(descriptor, 1, (df3) lazyArr[1].getValue(), self.type);
        compositeEncoder.o(descriptor, 2, MediaPictureSerializer.INSTANCE, self.picture);
        compositeEncoder.w(3, self.durationMillis, descriptor);
        compositeEncoder.x(descriptor, 4, self.sortKey);
        compositeEncoder.x(descriptor, 5, self.createdAtIso);
        compositeEncoder.b(descriptor);
    }

    @Override
    public final df3[] d() {
        fv4[] lazyArr = KioskScreensaverMedia.childSerializers;
        // Entries line up with element indices: r83.a at the int positions 0 and 3, wb8.a at the
        // string positions 4 and 5.
        return new df3[]{r83.a, (df3) lazyArr[1].getValue(), MediaPictureSerializer.INSTANCE, r83.a, wb8.a, wb8.a};
    }

    @Override
    public final ox7 e() {
        return descriptor;
    }
}
