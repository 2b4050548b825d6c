/*
 * kotlinx.serialization serializer for JournalBody, a structure with a device string and a list
 * called lines. deserialize accepts the elements in whatever order the decoder yields them. It
 * records each field it sees in a bit mask, which goes to the JournalBody constructor with the
 * values. serialize always writes device first, then lines. The list serializer is resolved lazily
 * from slot 1 of JournalBody.serializers by deserialize, serialize and childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class JournalBodySerializer implements GeneratedSerializer {
    public static final JournalBodySerializer INSTANCE = new JournalBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Declares two elements, each with the optional flag false. The order of the addElement
        // calls fixes index 0 for device and index 1 for lines, which the switch below and
        // serialize depend on.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.receipt.TillBridgeClient.JournalBody", INSTANCE, 2);
        generatedDescriptor.addElement("device", false);
        generatedDescriptor.addElement("lines", false);
        descriptor = generatedDescriptor;
    }

    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = JournalBodySerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        final Lazy[] serializers = JournalBody.serializers;
        boolean running = true;
        // Bit 0 is set once device is read and bit 1 once lines is read. For example, input
        // containing only device gives the constructor mask 1, with lines still null.
        int mask = 0;
        String device = null;
        List list = null;
        while (running) {
            final int i = composite.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's end-of-structure signal, which
            // ends the loop.
            if (i != -1) {
                if (i == 0) {
                    device = composite.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                }
                else {
                    if (i != 1) {
                        // Any index other than 0 or 1 is passed to unknownField. The null return
                        // is reached only if that call returns normally.
                        SerializationErrors.unknownField(i);
                        return null;
                    }
                    // The list decoded so far is passed back as the previous value. A repeated
                    // lines element therefore reaches the list serializer together with the
                    // earlier result.
                    list = composite.decodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), list);
                    mask |= 0x2;
                }
            }
            else {
                running = false;
            }
        }
        composite.endStructure(descriptor);
        return new JournalBody(mask, device, list);
    }

    public final void serialize(final Encoder encoder, final Object o) {
        final JournalBody journalRequest = (JournalBody)o;
        final SerialDescriptor descriptor = JournalBodySerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        final Lazy[] serializers = JournalBody.serializers;
        composite.encodeStringElement(descriptor, 0, journalRequest.device);
        composite.encodeSerializableElement(descriptor, 1, (KSerializer)serializers[1].getValue(), journalRequest.lines);
        composite.endStructure(descriptor);
    }

    /**
     * The array order must match the descriptor indexes: the string serializer for device first,
     * then the lazily resolved list serializer for lines.
     */
    public final KSerializer[] childSerializers() {
        final Lazy[] serializers = JournalBody.serializers;
        return new KSerializer[] { StringSerializer.INSTANCE, (KSerializer)serializers[1].getValue() };
    }

    public final SerialDescriptor getDescriptor() {
        return JournalBodySerializer.descriptor;
    }
}
