package unnamed;

public final class CancelBodySerializer implements ChildSerializerProvider {
    public static final CancelBodySerializer INSTANCE = new CancelBodySerializer();
    private static final ElementDescriptor descriptor;

    static {
        // Element indices 0 and 1 tie order_id and reason to the decode and encode positions used
        // below. The wire keys are snake_case.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.CancelBody", INSTANCE, 2);
        generatedDescriptor.addElement("order_id", false);
        generatedDescriptor.addElement("reason", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(elementDescriptor);
        // Bit 1 records order_id and bit 2 records reason. The mask is passed to CancelBody so it
        // can tell which keys were missing.
        int presentMask = 0;
        String orderId = null;
        String reason = null;
        boolean reading = true;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(elementDescriptor);
            // Index -1 ends decoding. Any index other than 0 or 1 throws through
            // throwUnknownField.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                orderId = structureDecoder.decodeString(elementDescriptor, 0);
                presentMask |= 1;
            } else {
                if (index != 1) {
                    SwitchAdapter.throwUnknownField(index);
                    return null;
                }
                reason = structureDecoder.decodeString(elementDescriptor, 1);
                presentMask |= 2;
            }
        }
        structureDecoder.endStructure(elementDescriptor);
        // The argument order is (orderId, presentMask, reason), not field order.
        return new CancelBody(orderId, presentMask, reason);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        CancelBody value = (CancelBody) obj;
        value.getClass();
        ElementDescriptor serialDesc = descriptor;
        StructureEncoder output = encoder.beginStructure(serialDesc);
        // Both fields are written every time, in descriptor order. Absent values are not skipped.
        output.writeString(serialDesc, 0, value.orderId);
        output.writeString(serialDesc, 1, value.reason);
        output.finish(serialDesc);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        ValueSerializer[] serializers = new ValueSerializer[2];
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        return serializers;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }
}
