package unnamed;

public final class KioskTerminalReceiptLineSerializer implements ClassSerializer {

    public static final KioskTerminalReceiptLineSerializer INSTANCE = new KioskTerminalReceiptLineSerializer();

    private static final Descriptor descriptor;

    static {
        ClassDescriptor classDescriptor = new ClassDescriptor("com.calrorel.client.kiosk.KioskTerminalReceiptLine", INSTANCE, 4);
        classDescriptor.addElement(false, "name");
        classDescriptor.addElement(false, "priceMinor");
        classDescriptor.addElement(false, "quantity");
        classDescriptor.addElement(true, "isAlcohol");
        descriptor = classDescriptor;
    }

    @Override
    public Object decode(ValueDecoder decoder) {
        Descriptor descriptor = KioskTerminalReceiptLineSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
        int seen = 0;
        int quantity = 0;
        boolean isAlcohol = false;
        String name = null;
        long priceMinor = 0L;
        boolean reading = true;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = structure.decodeString(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    priceMinor = structure.decodeLong(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    quantity = structure.decodeInt(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    isAlcohol = structure.decodeBoolean(descriptor, 3);
                    seen |= 8;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        structure.endStructure(descriptor);
        return new KioskTerminalReceiptLine(seen, name, priceMinor, quantity, isAlcohol);
    }

    @Override
    public void encode(ValueEncoder encoder, Object value) {
        KioskTerminalReceiptLine line = (KioskTerminalReceiptLine) value;
        Descriptor descriptor = KioskTerminalReceiptLineSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        String name = line.name;
        boolean isAlcohol = line.isAlcohol;
        structure.encodeString(descriptor, 0, name);
        structure.encodeLong(descriptor, 1, line.priceMinor);
        structure.encodeInt(2, line.quantity, descriptor);
        // isAlcohol is optional and only written when set or when defaults are encoded.
        if (structure.shouldEncodeDefaults(descriptor) || isAlcohol) {
            structure.encodeBoolean(descriptor, 3, isAlcohol);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public FieldSerializer[] fieldSerializers() {
        return new FieldSerializer[]{
                StringFieldSerializer.INSTANCE,
                LongFieldSerializer.INSTANCE,
                IntFieldSerializer.INSTANCE,
                BooleanFieldSerializer.INSTANCE
        };
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }
}
