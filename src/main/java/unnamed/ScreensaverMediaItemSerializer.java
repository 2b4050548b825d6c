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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of ScreensaverMediaItem (com.calrorel.client.api.models.KioskScreensaverMediaItem): its 6 elements in constructor order. */
public final class ScreensaverMediaItemSerializer implements GeneratedSerializer {
    public static final ScreensaverMediaItemSerializer INSTANCE = new ScreensaverMediaItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskScreensaverMediaItem", INSTANCE, 6);
        generated.addElement("id", false);
        generated.addElement("type", false);
        generated.addElement("picture", false);
        generated.addElement("duration_ms", false);
        generated.addElement("sort_key", false);
        generated.addElement("created_at", false);
        descriptor = generated;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazies = ScreensaverMediaItem.childSerializers;
        int id = 0;
        MediaType type = null;
        KioskScreensaverMediaPicture picture = null;
        int durationMs = 0;
        String sortKey = null;
        String createdAt = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    type = composite.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), type);
                    seen |= 2;
                    break;
                case 2:
                    picture = composite.decodeSerializableElement(desc, 2, KioskScreensaverMediaPictureSerializer.INSTANCE, picture);
                    seen |= 4;
                    break;
                case 3:
                    durationMs = composite.decodeIntElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    sortKey = composite.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    createdAt = composite.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new ScreensaverMediaItem(seen, id, type, picture, durationMs, sortKey, createdAt);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ScreensaverMediaItem value = (ScreensaverMediaItem) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = ScreensaverMediaItem.childSerializers;
        composite.encodeIntElement(desc, 0, value.id);
        composite.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.type);
        composite.encodeSerializableElement(desc, 2, KioskScreensaverMediaPictureSerializer.INSTANCE, value.picture);
        composite.encodeIntElement(desc, 3, value.durationMs);
        composite.encodeStringElement(desc, 4, value.sortKey);
        composite.encodeStringElement(desc, 5, value.createdAt);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = ScreensaverMediaItem.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazies[1].getValue(), KioskScreensaverMediaPictureSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
