/*
 * A kotlinx.serialization serializer for TerminalReceipt with two elements: "lines", whose
 * serializer comes lazily from TerminalReceipt.childSerializers[0], and "total_minor", a long. The
 * single INSTANCE uses a descriptor built once in the static block. childSerializers, deserialize
 * and serialize all rely on the same element indices, 0 and 1. Decoding reads indices until -1 and
 * records each element it sees in a bit mask, which is passed to the TerminalReceipt constructor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import java.util.List;

public final class TerminalReceiptSerializer implements GeneratedSerializer {
    public static final TerminalReceiptSerializer INSTANCE = new TerminalReceiptSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element names define the wire format, and both elements are added as
        // non-optional.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.TerminalReceipt", INSTANCE, 2);
        serialDescriptorImpl.addElement("lines", false);
        serialDescriptorImpl.addElement("total_minor", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must match the descriptor's indices: the list serializer first, then the long.
        return new KSerializer[]{(KSerializer) TerminalReceipt.childSerializers[0].getValue(), LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor elementDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(elementDescriptor);
        Lazy[] serializers = TerminalReceipt.childSerializers;
        List lines = null;
        boolean reading = true;
        long totalMinor = 0L;
        // Bit 1 marks lines and bit 2 marks total_minor. Input holding only total_minor yields 2,
        // and the constructor receives that value.
        int seenMask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(elementDescriptor);
            if (index != -1) {
                if (index == 0) {
                    lines = composite.decodeSerializableElement(elementDescriptor, 0, (KSerializer) serializers[0].getValue(), lines);
                    seenMask |= 1;
                } else {
                    // Any other index goes to unknownField, and decoding returns null.
                    if (index != 1) {
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                    // A repeated total_minor key overwrites the earlier value, so the last one
                    // wins.
                    totalMinor = composite.decodeLongElement(elementDescriptor, 1);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(elementDescriptor);
        return new TerminalReceipt(seenMask, lines, totalMinor);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        TerminalReceipt receipt = (TerminalReceipt) obj;
        // Acts as a null check: a null receipt throws NullPointerException before any encoding
        // begins.
        receipt.getClass();
        SerialDescriptor elementDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(elementDescriptor);
        // Both elements are always written, in index order.
        composite.encodeSerializableElement(elementDescriptor, 0, (KSerializer) TerminalReceipt.childSerializers[0].getValue(), receipt.lines);
        composite.encodeLongElement(elementDescriptor, 1, receipt.totalMinor);
        composite.endStructure(elementDescriptor);
    }
}
