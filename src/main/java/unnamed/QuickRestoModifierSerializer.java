package unnamed;

/**
 * Serializer for QuickRestoModifier. modifierId is required; name and price are optional.
 */
public final class QuickRestoModifierSerializer implements ChildSerializerProvider {
    public static final QuickRestoModifierSerializer INSTANCE = new QuickRestoModifierSerializer();
    private static final ElementDescriptor descriptor;

    static {
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.calrorel.kiosk.quickresto.QuickRestoModifier", INSTANCE, 3);
        serialDescriptorImpl.addElement("modifierId", false);
        serialDescriptorImpl.addElement("name", true);
        serialDescriptorImpl.addElement("price", true);
        descriptor = serialDescriptorImpl;
    }

    @Override 
    public KSerializer[] childSerializers() {
        // Order matches the descriptor indices 0, 1 and 2. price may be null.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, IconVectors.nullable(DoubleSerializer.INSTANCE)};
    }

    @Override 
    public Object deserialize(Decoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(elementDescriptor);
        int i = 0;
        String str = null;
        Double d = null;
        int i2 = 0;
        boolean z = true;
        while (z) {
            // An index of -1 ends the object. Each field read sets its own bit in i: 1 for id, 2
            // for name, 4 for price. Only id and price give 5.
            int decodeElementIndex = input.decodeElementIndex(elementDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i2 = input.decodeIntElement(elementDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str = input.decodeStringElement(elementDescriptor, 1);
                    i |= 2;
                } else if (decodeElementIndex == 2) {
                    d = (Double) input.decodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, d);
                    i |= 4;
                } else {
                    SerializerErrors.unknownIndex(decodeElementIndex);
                    return null;
                }
            } else {
                z = false;
            }
        }
        input.endStructure(elementDescriptor);
        // The mask i tells the constructor which fields were present in the input.
        return new QuickRestoModifier(i, i2, str, d);
    }

    @Override 
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public void serialize(Encoder encoder, Object obj) {
        QuickRestoModifier data = (QuickRestoModifier) obj;
        data.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(elementDescriptor);
        output.writeIntElement(0, data.modifierId, elementDescriptor);
        // Optional fields are written only if the encoder asks for defaults or the value differs
        // from the default. Decoders must therefore accept them missing.
        if (output.shouldWrite(elementDescriptor) || !Equality.areEqual(data.name, "")) {
            output.encodeStringElement(elementDescriptor, 1, data.name);
        }
        if (output.shouldWrite(elementDescriptor) || data.price != null) {
            output.encodeNullableSerializableElement(elementDescriptor, 2, DoubleSerializer.INSTANCE, data.price);
        }
        output.finish(elementDescriptor);
    }
}
