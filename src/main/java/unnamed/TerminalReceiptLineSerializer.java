/*
 * A kotlinx.serialization serializer for TerminalReceiptLine with four required elements: name,
 * price_minor, quantity and is_alcohol. A static descriptor built once is shared by deserialize,
 * serialize and getDescriptor, and childSerializers gives each index its element serializer. Index
 * order must match in the descriptor, the decode branches, the encode calls and the serializer
 * array.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class TerminalReceiptLineSerializer implements GeneratedSerializer {

    public static final TerminalReceiptLineSerializer INSTANCE = new TerminalReceiptLineSerializer();

    private static final SerialDescriptor DESCRIPTOR;

    static {
        // 4 is the element count. Each addElement with false declares the element required rather
        // than optional.
        PluginGeneratedSerialDescriptor z = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.TerminalReceiptLine", INSTANCE, 4);
        z.addElement("name", false);
        z.addElement("price_minor", false);
        z.addElement("quantity", false);
        z.addElement("is_alcohol", false);
        DESCRIPTOR = z;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder b = decoder.beginStructure(descriptor);
        String name_i20 = null;
        boolean di = true;
        // Decoding index i ORs in 1 << i, so a complete line yields 1 | 2 | 4 | 8 = 15. The mask
        // is handed to the TerminalReceiptLine constructor.
        int bitFlags = 0;
        int priceMinor_i20 = 0;
        int quantity_i20 = 0;
        boolean isAlcohol_i20 = false;
        // The decoder chooses the order of elements. Missing ones keep null, 0 or false, and their
        // bits stay clear.
        while (di) {
            int i1 = b.decodeElementIndex(descriptor);
            // -1 means CompositeDecoder.DECODE_DONE and ends the loop.
            if (i1 != -1) {
                if (i1 != 0) {
                    if (i1 != 1) {
                        if (i1 != 2) {
                            if (i1 != 3) {
                                // An index above 3 goes to SerializationErrors.unknownField, and
                                // the method then returns null without ending the structure.
                                SerializationErrors.unknownField(i1);
                                return null;
                            }

                            bitFlags |= 8;
                            isAlcohol_i20 = b.decodeBooleanElement(descriptor, 3);

                        } else {
                            bitFlags |= 4;
                            quantity_i20 = b.decodeIntElement(descriptor, 2);

                        }
                    } else {
                        bitFlags |= 2;
                        priceMinor_i20 = b.decodeIntElement(descriptor, 1);

                    }
                } else {
                    bitFlags |= 1;
                    name_i20 = b.decodeStringElement(descriptor, 0);

                }
            } else {
                di = false;
            }
        }
        b.endStructure(descriptor);
        // Built only after endStructure, from the mask and whatever values were read.
        return new TerminalReceiptLine(bitFlags, name_i20, priceMinor_i20, quantity_i20, isAlcohol_i20);
    }


    @Override
    public final void serialize(Encoder trgC, Object o) {
        TerminalReceiptLine src = (TerminalReceiptLine) o;
        // A null argument fails here with a NullPointerException before anything is written.
        src.getClass();
        SerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder b = trgC.beginStructure(descriptor);
        // Every field is written unconditionally, in index order 0 to 3.
        b.encodeStringElement(descriptor, 0, src.name);
        b.encodeIntElement(descriptor, 1, src.priceMinor);
        b.encodeIntElement(descriptor, 2, src.quantity);
        b.encodeBooleanElement(descriptor, 3, src.isAlcohol);
        b.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr3 = new KSerializer[4];
        kSerializerArr3[0] = StringSerializer.INSTANCE;
        // Indices 1 and 2 share IntSerializer.INSTANCE; index 3, the alcohol flag, uses
        // BooleanSerializer.
        kSerializerArr3[2] = kSerializerArr3[1] = IntSerializer.INSTANCE;
        kSerializerArr3[3] = BooleanSerializer.INSTANCE;
        return kSerializerArr3;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
