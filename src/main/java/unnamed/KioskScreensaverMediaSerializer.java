/*
 * Reads and writes KioskScreensaverMedia as a structure of six named elements, registered in the
 * static descriptor in a fixed index order that a, c and d share. Decoding takes elements in
 * whatever order they arrive and passes a mask of the ones seen, along with the values, to the
 * KioskScreensaverMedia constructor. Encoding always writes all six. The type element's serializer
 * comes lazily from KioskScreensaverMedia.childSerializers[1].
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskScreensaverMediaSerializer implements GeneratedSerializer {
    public static final KioskScreensaverMediaSerializer INSTANCE = new KioskScreensaverMediaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Six is the element count; each l(false, name) call takes the next index, so this order
        // fixes the indices used in a and c.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.kiosk.KioskScreensaverMedia", INSTANCE, 6);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("picture", false);
        pluginGeneratedSerialDescriptor.addElement("durationMillis", false);
        pluginGeneratedSerialDescriptor.addElement("sortKey", false);
        pluginGeneratedSerialDescriptor.addElement("createdAtIso", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = KioskScreensaverMedia.childSerializers;
        // Bit mask of the elements read so far
        int mask = 0;
        boolean reading = true;
        MediaKind mediaType = null;
        KioskScreensaverMediaPicture mediaPicture = null;
        String str = null;
        String str2 = null;
        int iDecodeIntElement = 0;
        int iDecodeIntElement2 = 0;
        while (reading) {
            // An index of -1 ends the loop.
            int elementIndex = structureDecoder.decodeElementIndex(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    iDecodeIntElement = structureDecoder.decodeIntElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The value read so far is passed back in, so a repeated element sees the
                    // earlier result.
                    mediaType = structureDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), mediaType);
                    mask |= 2;
                    break;
                case 2:
                    mediaPicture = structureDecoder.decodeSerializableElement(serialDescriptor, 2, KioskScreensaverMediaPictureSerializer.INSTANCE, mediaPicture);
                    mask |= 4;
                    break;
                case 3:
                    iDecodeIntElement2 = structureDecoder.decodeIntElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    str = structureDecoder.decodeStringElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    str2 = structureDecoder.decodeStringElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                default:
                    // An index outside 0–5 goes to unknownField and the method returns null without
                    // calling b.
                    SerializationErrors.unknownField(elementIndex);
                    return null;
            }
        }
        // Reached only after -1, closing the structure before the object is built.
        structureDecoder.endStructure(serialDescriptor);
        return new KioskScreensaverMedia(mask, iDecodeIntElement, mediaType, mediaPicture, iDecodeIntElement2, str, str2);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        KioskScreensaverMedia self = (KioskScreensaverMedia) value;
        self.getClass();
        SerialDescriptor descriptor = KioskScreensaverMediaSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] lazyArr = KioskScreensaverMedia.childSerializers;
        compositeEncoder.encodeIntElement(descriptor, 0, self.mediaId);
        compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) lazyArr[1].getValue(), self.mediaType);
        compositeEncoder.encodeSerializableElement(descriptor, 2, KioskScreensaverMediaPictureSerializer.INSTANCE, self.picture);
        compositeEncoder.encodeIntElement(descriptor, 3, self.durationMillis);
        compositeEncoder.encodeStringElement(descriptor, 4, self.sortKey);
        compositeEncoder.encodeStringElement(descriptor, 5, self.createdAtIso);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = KioskScreensaverMedia.childSerializers;
        // Entries line up with element indices: IntSerializer at the int positions 0 and 3,
        // StringSerializer at the string positions 4 and 5.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue(), KioskScreensaverMediaPictureSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
