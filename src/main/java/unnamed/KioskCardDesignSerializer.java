package unnamed;

/**
 * Element indices 0 to 4 here, in deserialize, serialize and childSerializers, must match the
 * order of the addElement calls below.
 */
public final class KioskCardDesignSerializer implements ChildSerializerProvider {

    public static final KioskCardDesignSerializer INSTANCE = new KioskCardDesignSerializer();

    private static final ElementDescriptor DESCRIPTOR;

    static {
        GeneratedDescriptor z = new GeneratedDescriptor("com.calrorel.client.api.models.KioskCardDesign", INSTANCE, 5);
        z.addElement("object_key", false);
        z.addElement("url", false);
        z.addElement("width", false);
        z.addElement("height", false);
        z.addElement("version", false);
        DESCRIPTOR = z;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor descriptor = DESCRIPTOR;
        StructureDecoder b = decoder.beginStructure(descriptor);
        String objectKey_i31 = null;
        String url_i31 = null;
        String version_i31 = null;
        boolean di = true;
        // Bit 1 << index records each element read. For example, reading only object_key and
        // height gives 1 | 8 = 9, and the mask is passed to the KioskCardDesign constructor.
        int bitFlags = 0;
        int width_i32 = 0;
        int height_i32 = 0;
        // Elements may arrive in any order. -1 ends the loop, and any index above 4 goes to
        // throwUnknownField.
        while (di) {
            int i1 = b.decodeElementIndex(descriptor);
            if (i1 != -1) {
                if (i1 != 0) {
                    if (i1 != 1) {
                        if (i1 != 2) {
                            if (i1 != 3) {
                                if (i1 != 4) {
                                    SwitchAdapter.throwUnknownField(i1);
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
        b.endStructure(descriptor);
        return new KioskCardDesign(bitFlags, objectKey_i31, url_i31, width_i32, height_i32, version_i31);
    }


    @Override
    public final void serialize(ValueEncoder trgC, Object o) {
        KioskCardDesign src = (KioskCardDesign) o;
        // Throws on a null value before anything is written.
        src.getClass();
        ElementDescriptor descriptor = DESCRIPTOR;
        ProtoEncoder b = trgC.beginStructure(descriptor);
        b.writeString(descriptor, 0, src.objectKey);
        b.writeString(descriptor, 1, src.url);
        // Ints go through writeHeader, whose index comes first, unlike writeString.
        b.writeHeader(2, src.width, descriptor);
        b.writeHeader(3, src.height, descriptor);
        b.writeString(descriptor, 4, src.version);
        b.finish(descriptor);
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        TypeSerializer[] kSerializerArr3 = new TypeSerializer[5];
        StringCodec stringSerializer = StringCodec.INSTANCE;
        kSerializerArr3[0] = stringSerializer;
        kSerializerArr3[1] = stringSerializer;
        // Width and height share IntCodec. The array order must match the descriptor indices.
        kSerializerArr3[3] = kSerializerArr3[2] = IntCodec.INSTANCE;
        kSerializerArr3[4] = stringSerializer;
        return kSerializerArr3;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
