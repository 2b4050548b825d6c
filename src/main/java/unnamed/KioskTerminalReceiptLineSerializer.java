/*
 * kotlinx.serialization serializer for receipt lines with four elements: name, priceMinor,
 * quantity and isAlcohol, of which only isAlcohol is optional. Decoding reads elements in whatever
 * order the decoder yields them, marks each index it sees as a bit, and passes that mask to the
 * line's constructor. Encoding always writes the first three elements and writes isAlcohol only
 * when it is set or when defaults are encoded.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class KioskTerminalReceiptLineSerializer implements GeneratedSerializer {

    /**
     * Shared stateless instance, which the descriptor below also refers back to.
     */
    public static final KioskTerminalReceiptLineSerializer INSTANCE = new KioskTerminalReceiptLineSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Declares the serial name and four elements, and the second argument of addElement marks
        // whether that element is optional.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskTerminalReceiptLine", INSTANCE, 4);
        classDescriptor.addElement("name", false);
        classDescriptor.addElement("priceMinor", false);
        classDescriptor.addElement("quantity", false);
        classDescriptor.addElement("isAlcohol", true);
        descriptor = classDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = KioskTerminalReceiptLineSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // Bit i of seen is set when element i is decoded. Example: name, priceMinor and quantity
        // give 1|2|4 = 7, and adding isAlcohol gives 15.
        int seen = 0;
        // Elements that are never read keep these defaults, and the constructor receives seen
        // alongside them.
        int quantity = 0;
        boolean isAlcohol = false;
        String name = null;
        long priceMinor = 0L;
        boolean reading = true;
        while (reading) {
            int index = structure.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    name = structure.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    priceMinor = structure.decodeLongElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    quantity = structure.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    isAlcohol = structure.decodeBooleanElement(descriptor, 3);
                    seen |= 8;
                    break;
                default:
                    // Any index outside 0 to 3 goes to unknownField, and deserialize then returns
                    // null.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Pairs with beginStructure and is skipped when an unknown index returns early.
        structure.endStructure(descriptor);
        return new KioskTerminalReceiptLine(seen, name, priceMinor, quantity, isAlcohol);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        KioskTerminalReceiptLine line = (KioskTerminalReceiptLine) value;
        SerialDescriptor descriptor = KioskTerminalReceiptLineSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        String name = line.name;
        boolean isAlcohol = line.isAlcohol;
        structure.encodeStringElement(descriptor, 0, name);
        structure.encodeLongElement(descriptor, 1, line.priceMinor);
        structure.encodeIntElement(descriptor, 2, line.quantity);
        // isAlcohol is optional and only written when set or when defaults are encoded.
        if (structure.shouldEncodeElementDefault(descriptor, 3) || isAlcohol) {
            structure.encodeBooleanElement(descriptor, 3, isAlcohol);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must match element indices 0 to 3 in the descriptor: String, Long, Int,
        // Boolean.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
