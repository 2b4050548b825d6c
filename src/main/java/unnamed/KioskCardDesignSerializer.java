/*
 * A kotlinx.serialization serializer for KioskCardDesign with five required elements: object_key,
 * url, width, height and version. One static descriptor built at class load is shared by
 * deserialize, serialize and getDescriptor. childSerializers lists an element serializer for each
 * index in that same order, so indices must line up across all four places.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskCardDesignSerializer implements GeneratedSerializer {

    public static final KioskCardDesignSerializer INSTANCE = new KioskCardDesignSerializer();

    /**
     * Element index 0 to 4 here matches the decode branches, the encode calls and the
     * childSerializers slots.
     */
    private static final SerialDescriptor DESCRIPTOR;

    static {
        // The third argument, 5, is the element count. Passing false to each addElement marks
        // every element as not optional.
        PluginGeneratedSerialDescriptor z = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskCardDesign", INSTANCE, 5);
        z.addElement("object_key", false);
        z.addElement("url", false);
        z.addElement("width", false);
        z.addElement("height", false);
        z.addElement("version", false);
        DESCRIPTOR = z;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder b = decoder.beginStructure(descriptor);
        String objectKey_i31 = null;
        String url_i31 = null;
        String version_i31 = null;
        boolean di = true;
        // Each decoded index i sets bit 1 << i. For example, reading object_key, url and height
        // gives 1 | 2 | 8 = 11. The mask goes to the KioskCardDesign constructor together with the
        // values.
        int bitFlags = 0;
        int width_i32 = 0;
        int height_i32 = 0;
        // Elements may arrive in any order the decoder reports. Unread ones keep their initial
        // null or 0, and their bit stays clear.
        while (di) {
            int i1 = b.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (i1 != -1) {
                if (i1 != 0) {
                    if (i1 != 1) {
                        if (i1 != 2) {
                            if (i1 != 3) {
                                if (i1 != 4) {
                                    // Any index beyond 4 is reported through
                                    // SerializationErrors.unknownField, and then deserialize
                                    // returns null without calling endStructure.
                                    SerializationErrors.unknownField(i1);
                                    return null;
                                }

                                bitFlags |= 16;
                                version_i31 = b.decodeStringElement(descriptor, 4);

                            } else {
                                bitFlags |= 8;
                                height_i32 = b.decodeIntElement(descriptor, 3);

                            }
                        } else {
                            bitFlags |= 4;
                            width_i32 = b.decodeIntElement(descriptor, 2);

                        }
                    } else {
                        bitFlags |= 2;
                        url_i31 = b.decodeStringElement(descriptor, 1);

                    }
                } else {
                    bitFlags |= 1;
                    objectKey_i31 = b.decodeStringElement(descriptor, 0);

                }
            } else {
                di = false;
            }
        }
        // endStructure must pair with beginStructure before the object is built.
        b.endStructure(descriptor);
        return new KioskCardDesign(bitFlags, objectKey_i31, url_i31, width_i32, height_i32, version_i31);
    }


    @Override
    public final void serialize(Encoder trgC, Object o) {
        KioskCardDesign src = (KioskCardDesign) o;
        // getClass forces a NullPointerException when a null object is serialized.
        src.getClass();
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder b = trgC.beginStructure(descriptor);
        // All five elements are written every time, in index order, with no check for defaults.
        b.encodeStringElement(descriptor, 0, src.objectKey);
        b.encodeStringElement(descriptor, 1, src.url);
        b.encodeIntElement(descriptor, 2, src.width);
        b.encodeIntElement(descriptor, 3, src.height);
        b.encodeStringElement(descriptor, 4, src.version);
        b.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr3 = new KSerializer[5];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        kSerializerArr3[0] = stringSerializer;
        kSerializerArr3[1] = stringSerializer;
        // Width and height at indices 2 and 3 share IntSerializer.INSTANCE; the other three slots
        // use StringSerializer.
        kSerializerArr3[3] = kSerializerArr3[2] = IntSerializer.INSTANCE;
        kSerializerArr3[4] = stringSerializer;
        return kSerializerArr3;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
