/*
 * Encodes and decodes KioskScreensaverSnapshot as four elements at indices 0 to 3: kioskId,
 * companyId, revision and media. The static block builds the shared descriptor once, and
 * deserialize, serialize, childSerializers and getDescriptor all rely on that index order. The
 * addElement calls, decode branches, encode calls and child serializer array must therefore stay
 * in step. media uses the serializer held lazily at index 3 of
 * KioskScreensaverSnapshot.childSerializers.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class KioskScreensaverSnapshotSerializer implements GeneratedSerializer {
    public static final KioskScreensaverSnapshotSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KioskScreensaverSnapshotSerializer kioskScreensaverSnapshotSerializer = new KioskScreensaverSnapshotSerializer();
        INSTANCE = kioskScreensaverSnapshotSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskScreensaverSnapshot", kioskScreensaverSnapshotSerializer, 4);
        generatedDescriptor.addElement("kioskId", false);
        generatedDescriptor.addElement("companyId", false);
        generatedDescriptor.addElement("revision", false);
        generatedDescriptor.addElement("media", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = KioskScreensaverSnapshot.childSerializers;
        // Elements absent from the input keep these starting values: 0 for kioskId, companyId and
        // revision, and null for media.
        int kioskId = 0;
        int companyId = 0;
        long revision = 0;
        List media = null;
        // seen collects one bit per element read (1, 2, 4, 8), so a snapshot with all four
        // elements present reaches the constructor with seen equal to 15.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop, and the structure is closed only after it.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                kioskId = composite.decodeIntElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                companyId = composite.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                revision = composite.decodeLongElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    // An index outside 0 to 3 is reported through SerializationErrors.unknownField.
                    // If that call returns, decoding yields null without closing the structure.
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // The previously decoded list is passed in as the old value when media appears.
                media = composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), media);
                seen |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        return new KioskScreensaverSnapshot(seen, kioskId, companyId, revision, media);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskScreensaverSnapshot value = (KioskScreensaverSnapshot) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = KioskScreensaverSnapshot.childSerializers;
        // Every element is written unconditionally, in index order.
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.kioskId);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.companyId);
        compositeEncoder.encodeLongElement(serialDescriptor, 2, value.revision);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), value.media);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = KioskScreensaverSnapshot.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, LongSerializer.INSTANCE, (KSerializer) childSerializers[3].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
