/*
 * A kotlinx.serialization serializer for CommentBody with two required string elements, guestGuid
 * at index 0 and comment at index 1. serialize writes both in index order. deserialize accepts
 * them in whatever order the decoder reports and notes each one seen in a bitmap, which it hands
 * to the CommentBody constructor. Both directions share the one descriptor built in the static
 * block.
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
import kotlinx.serialization.internal.StringSerializer;

public final class CommentBodySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE already exists when the descriptor constructor
     * receives it.
     */
    public static final CommentBodySerializer INSTANCE = new CommentBodySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CommentBody commentBody = (CommentBody) value;
        SerialDescriptor descriptor = CommentBodySerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, commentBody.guestGuid);
        composite.encodeStringElement(descriptor, 1, commentBody.comment);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CommentBodySerializer.descriptor;
        CompositeDecoder decoderComposite = decoder.beginStructure(descriptor);
        // Bit 0 marks guestGuid and bit 1 marks comment: input holding only comment leaves bitmap
        // at 2 and guestGuid null.
        int bitmap = 0;
        String guestGuid = null;
        String comment = null;
        boolean reading = true;
        while (reading) {
            int index = decoderComposite.decodeElementIndex(descriptor);
            // -1 is the decoder's done signal and ends the read loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                guestGuid = decoderComposite.decodeStringElement(descriptor, 0);
                bitmap |= 1;
            } else if (index == 1) {
                comment = decoderComposite.decodeStringElement(descriptor, 1);
                bitmap |= 2;
            } else {
                // Any index outside 0 and 1 is passed to SerializationErrors.unknownField, and
                // null is returned if that call comes back.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        decoderComposite.endStructure(descriptor);
        // Elements that never arrived are passed as null, and the bitmap tells the constructor
        // which ones those are.
        return new CommentBody(guestGuid, bitmap, comment);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.quickresto.QuickRestoClient.CommentBody", INSTANCE, 2);
        // The false flag marks the element as not optional.
        serialDesc.addElement("guestGuid", false);
        serialDesc.addElement("comment", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements share the same StringSerializer instance.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }
}
