package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of PublicCompanyCoverItem (com.calrorel.client.api.models.PublicCompanyCoverItem): its 10 elements in constructor order. */
public final class PublicCompanyCoverItemSerializer implements GeneratedSerializer {
    public static final PublicCompanyCoverItemSerializer INSTANCE = new PublicCompanyCoverItemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.PublicCompanyCoverItem", INSTANCE, 10);
        generated.addElement("object_key", false);
        generated.addElement("thumbhash", false);
        generated.addElement("type", false);
        generated.addElement("video_url", false);
        generated.addElement("video_picture", false);
        generated.addElement("width", true);
        generated.addElement("height", true);
        generated.addElement("dominant_color", true);
        generated.addElement("original_dominant_color", true);
        generated.addElement("has_transparency", true);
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
        Lazy[] lazies = PublicCompanyCoverItem.childSerializers;
        String objectKey = null;
        String thumbhash = null;
        PublicCompanyCoverType type = null;
        String videoUrl = null;
        JsonObject videoPicture = null;
        Double width = null;
        Double height = null;
        String dominantColor = null;
        String originalDominantColor = null;
        Boolean hasTransparency = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    objectKey = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    thumbhash = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    type = composite.decodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), type);
                    seen |= 4;
                    break;
                case 3:
                    videoUrl = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    videoPicture = composite.decodeNullableSerializableElement(desc, 4, JsonObjectSerializer.INSTANCE, videoPicture);
                    seen |= 16;
                    break;
                case 5:
                    width = composite.decodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, width);
                    seen |= 32;
                    break;
                case 6:
                    height = composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, height);
                    seen |= 64;
                    break;
                case 7:
                    dominantColor = composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, dominantColor);
                    seen |= 128;
                    break;
                case 8:
                    originalDominantColor = composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, originalDominantColor);
                    seen |= 256;
                    break;
                case 9:
                    hasTransparency = composite.decodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, hasTransparency);
                    seen |= 512;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new PublicCompanyCoverItem(seen, objectKey, thumbhash, type, videoUrl, videoPicture, width, height, dominantColor, originalDominantColor, hasTransparency);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PublicCompanyCoverItem value = (PublicCompanyCoverItem) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = PublicCompanyCoverItem.childSerializers;
        composite.encodeStringElement(desc, 0, value.objectKey);
        composite.encodeStringElement(desc, 1, value.thumbhash);
        composite.encodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), value.type);
        composite.encodeStringElement(desc, 3, value.videoUrl);
        composite.encodeNullableSerializableElement(desc, 4, JsonObjectSerializer.INSTANCE, value.videoPicture);
        if (composite.shouldEncodeElementDefault(desc, 5) || value.width != null) {
            composite.encodeNullableSerializableElement(desc, 5, DoubleSerializer.INSTANCE, value.width);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.height != null) {
            composite.encodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, value.height);
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.dominantColor != null) {
            composite.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.dominantColor);
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.originalDominantColor != null) {
            composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.originalDominantColor);
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.hasTransparency != null) {
            composite.encodeNullableSerializableElement(desc, 9, BooleanSerializer.INSTANCE, value.hasTransparency);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = PublicCompanyCoverItem.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazies[2].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }
}
