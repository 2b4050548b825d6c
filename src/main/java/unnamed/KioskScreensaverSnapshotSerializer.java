/*
 * Encodes and decodes KioskScreensaverSnapshot as four elements at indices 0 to 3: kioskId,
 * companyId, revision and media. The static block builds the shared descriptor once, and a, c, d
 * and e all rely on that index order. The l calls, decode branches, encode calls and child
 * serializer array must therefore stay in step. media uses the serializer held lazily at index 3
 * of KioskScreensaverSnapshot.childSerializers.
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
    public final Object deserialize(Decoder decoder2) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder tbBeginStructure = decoder2.beginStructure(serialDescriptor);
        Lazy[] lazyArr = KioskScreensaverSnapshot.childSerializers;
        // Elements absent from the input keep these starting values: 0 for kioskId, companyId and
        // revision, and null for media.
        int iDecodeIntElement = 0;
        int iDecodeIntElement2 = 0;
        long jDecodeLongElement = 0;
        List list = null;
        // i collects one bit per element read (1, 2, 4, 8), so a snapshot with all four elements
        // present reaches the constructor with i equal to 15.
        int i = 0;
        boolean z = true;
        while (z) {
            int iDecodeElementIndex = tbBeginStructure.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop, and the structure is closed only after it.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                iDecodeIntElement = tbBeginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                iDecodeIntElement2 = tbBeginStructure.decodeIntElement(serialDescriptor, 1);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                jDecodeLongElement = tbBeginStructure.decodeLongElement(serialDescriptor, 2);
                i |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // An index outside 0 to 3 is reported through DecodingErrors.unknownIndex. If
                    // that call returns, decoding yields null without closing the structure.
                    SerializationErrors.unknownField(iDecodeElementIndex);
                    return null;
                }
                // The previously decoded list is passed in as the old value when media appears.
                list = (List) tbBeginStructure.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list);
                i |= 8;
            }
        }
        tbBeginStructure.endStructure(serialDescriptor);
        return new KioskScreensaverSnapshot(i, iDecodeIntElement, iDecodeIntElement2, jDecodeLongElement, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskScreensaverSnapshot value = (KioskScreensaverSnapshot) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = KioskScreensaverSnapshot.childSerializers;
        // Every element is written unconditionally, in index order.
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.kioskId);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.companyId);
        compositeEncoder.encodeLongElement(serialDescriptor, 2, value.revision);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), value.media);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = KioskScreensaverSnapshot.childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, LongSerializer.INSTANCE, (KSerializer) lazyArr[3].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
