/*
 * Reads and writes a KioskScreensaverMediaPicture with six named fields, in one order shared by
 * the static descriptor, a, c and d. Decoding loops over indices from i until -1, fills each field
 * and records the fields that appeared in a bit mask passed to the constructor. Encoding writes
 * the first five fields every time and the last one only under a check. d lists one element
 * serializer per field, in the same index order.
 */
package unnamed;

public final class KioskScreensaverMediaPictureSerializer implements jq2 {
    public static final KioskScreensaverMediaPictureSerializer INSTANCE;
    private static final ox7 descriptor;

    static {
        INSTANCE = new KioskScreensaverMediaPictureSerializer();
        // The element order here fixes the indices 0 to 5 used by a, c and d. Only
        // has_transparency is added with true as the first argument of l.
        final f86 pluginDescriptor = new f86("com.calrorel.client.api.models.KioskScreensaverMediaPicture", KioskScreensaverMediaPictureSerializer.INSTANCE, 6);
        pluginDescriptor.l(false, "object_key");
        pluginDescriptor.l(false, "thumbhash");
        pluginDescriptor.l(false, "width");
        pluginDescriptor.l(false, "height");
        pluginDescriptor.l(false, "dominant_color");
        pluginDescriptor.l(true, "has_transparency");
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object a(final um1 decoder) {
        final ox7 descriptor = KioskScreensaverMediaPictureSerializer.descriptor;
        final tb1 input = decoder.c(descriptor);
        String thumbhash = null;
        // Bit n of seenFields is set when index n is read. For example, a payload with only
        // object_key and width gives 0x1 | 0x4 = 5.
        int seenFields = 0;
        int reading = 1;
        String objectKey = null;
        Integer width = null;
        Integer height = null;
        String dominantColor = null;
        Boolean hasTransparency = null;
        while (reading != 0) {
            final int index = input.i(descriptor);
            switch (index) {
                case -1: {
                    reading = 0;
                    break;
                }
                case 5: {
                    // Indices 2 to 5 go through x with their serializer and the previous value,
                    // while indices 0 and 1 use n for plain strings.
                    hasTransparency = (Boolean) input.x(descriptor, 5, xz.a, hasTransparency);
                    seenFields |= 0x20;
                    break;
                }
                case 4: {
                    dominantColor = (String) input.x(descriptor, 4, wb8.a, dominantColor);
                    seenFields |= 0x10;
                    break;
                }
                case 3: {
                    height = (Integer) input.x(descriptor, 3, r83.a, height);
                    seenFields |= 0x8;
                    break;
                }
                case 2: {
                    width = (Integer) input.x(descriptor, 2, r83.a, width);
                    seenFields |= 0x4;
                    break;
                }
                case 1: {
                    thumbhash = input.n(descriptor, 1);
                    seenFields |= 0x2;
                    break;
                }
                case 0: {
                    objectKey = input.n(descriptor, 0);
                    seenFields |= 0x1;
                    break;
                }
                // An index outside 0 to 5 is passed to kn1.h, and if that returns, the method
                // yields null instead of an object.
                default: {
                    kn1.h(index);
                    return null;
                }
            }
        }
        // b runs only after the loop ends on -1, not on the unknown-index exit.
        input.b(descriptor);
        return new KioskScreensaverMediaPicture(seenFields, objectKey, thumbhash, width, height, dominantColor, hasTransparency);
    }

    @Override
    public final void c(final a52 encoder, final Object o) {
        final KioskScreensaverMediaPicture picture = (KioskScreensaverMediaPicture) o;
        picture.getClass();
        final ox7 descriptor = KioskScreensaverMediaPictureSerializer.descriptor;
        final ub1 output = encoder.c(descriptor);
        final String objectKey = picture.objectKey;
        final Boolean hasTransparency = picture.hasTransparency;
        output.x(descriptor, 0, objectKey);
        output.x(descriptor, 1, picture.thumbhash);
        final r83 intSerializer = r83.a;
        // Width, height and color are written through A with their serializers, while the two
        // leading strings use x without one.
        output.A(descriptor, 2, intSerializer, picture.width);
        output.A(descriptor, 3, intSerializer, picture.height);
        output.A(descriptor, 4, wb8.a, picture.dominantColor);
        // The optional flag is written only when it is set or defaults are encoded.
        if (output.f(descriptor) || null != hasTransparency) {
            output.A(descriptor, 5, xz.a, hasTransparency);
        }
        output.b(descriptor);
    }

    @Override
    public final df3[] d() {
        final wb8 stringSerializer = wb8.a;
        final r83 intSerializer = r83.a;
        // Indices 2 to 5 are wrapped by iu1.y0 and the two leading strings are not, which matches
        // the split between n and x in a.
        return new df3[] { stringSerializer, stringSerializer, iu1.y0(intSerializer), iu1.y0(intSerializer), iu1.y0(stringSerializer), iu1.y0(xz.a) };
    }

    @Override
    public final ox7 e() {
        return KioskScreensaverMediaPictureSerializer.descriptor;
    }
}
