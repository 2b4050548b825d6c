/*
 * Reads and writes CorrectionRef as a two-field structure through kotlinx.serialization. The
 * static descriptor fixes element 0 as fiscal_sign and element 1 as date. Deserialize and
 * serialize both use those indexes.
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

public final class CorrectionRefSerializer implements GeneratedSerializer {
    public static final CorrectionRefSerializer INSTANCE = new CorrectionRefSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Registration order defines the element indexes, so reordering these calls would swap the
        // fields on the wire.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.kiosk.till.CorrectionRef", INSTANCE, 2);
        generated.addElement("fiscal_sign", false);
        generated.addElement("date", false);
        descriptor = generated;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bitmask of the fields that were read: bit 1 for fiscal_sign and bit 2 for date. If both
        // arrive, seen is 3 and is passed to CorrectionRef.
        int seen = 0;
        String fiscalSign = null;
        String date = null;
        while (reading) {
            // An index of -1 means the decoder has no more elements, which ends the loop.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        date = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        // An unexpected index is handed to unknownField, and deserialize returns null
                        // instead of building an object.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                } else {
                    fiscalSign = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        // Fields that never arrived stay null, and seen records which ones those are.
        return new CorrectionRef(fiscalSign, seen, date);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CorrectionRef correctionRef = (CorrectionRef) obj;
        // Calling getClass throws NullPointerException on a null value before any encoding starts.
        correctionRef.getClass();
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, correctionRef.fiscalSign);
        composite.encodeStringElement(descriptor, 1, correctionRef.date);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, in the same order as the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }
}
