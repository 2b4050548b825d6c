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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/** Serializer of CatalogProduct (com.calrorel.client.api.models.CatalogProduct): its 19 elements in constructor order. */
public final class CatalogProductSerializer implements GeneratedSerializer {
    public static final CatalogProductSerializer INSTANCE = new CatalogProductSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CatalogProduct", INSTANCE, 19);
        generated.addElement("id", false);
        generated.addElement("name", false);
        generated.addElement("description", false);
        generated.addElement("preview_picture", false);
        generated.addElement("main_picture", false);
        generated.addElement("video_url", false);
        generated.addElement("video_picture", false);
        generated.addElement("main_landscape_picture", false);
        generated.addElement("main_landscape_video_url", false);
        generated.addElement("main_landscape_video_picture", false);
        generated.addElement("is_alcohol", false);
        generated.addElement("subtitle", false);
        generated.addElement("is_display_only", false);
        generated.addElement("is_marked", false);
        generated.addElement("labels", false);
        generated.addElement("is_available", false);
        generated.addElement("like_count", false);
        generated.addElement("variants", false);
        generated.addElement("upsale", false);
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
        Lazy[] lazies = CatalogProduct.childSerializers;
        int id = 0;
        String name = null;
        String description = null;
        JsonObject previewPicture = null;
        JsonObject mainPicture = null;
        String videoUrl = null;
        JsonObject videoPicture = null;
        JsonObject mainLandscapePicture = null;
        String mainLandscapeVideoUrl = null;
        JsonObject mainLandscapeVideoPicture = null;
        boolean isAlcohol = false;
        String subtitle = null;
        boolean isDisplayOnly = false;
        boolean isMarked = false;
        List labels = null;
        boolean isAvailable = false;
        int likeCount = 0;
        List variants = null;
        List upsale = null;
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
                    name = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    description = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    previewPicture = composite.decodeNullableSerializableElement(desc, 3, JsonObjectSerializer.INSTANCE, previewPicture);
                    seen |= 8;
                    break;
                case 4:
                    mainPicture = composite.decodeSerializableElement(desc, 4, JsonObjectSerializer.INSTANCE, mainPicture);
                    seen |= 16;
                    break;
                case 5:
                    videoUrl = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, videoUrl);
                    seen |= 32;
                    break;
                case 6:
                    videoPicture = composite.decodeNullableSerializableElement(desc, 6, JsonObjectSerializer.INSTANCE, videoPicture);
                    seen |= 64;
                    break;
                case 7:
                    mainLandscapePicture = composite.decodeNullableSerializableElement(desc, 7, JsonObjectSerializer.INSTANCE, mainLandscapePicture);
                    seen |= 128;
                    break;
                case 8:
                    mainLandscapeVideoUrl = composite.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, mainLandscapeVideoUrl);
                    seen |= 256;
                    break;
                case 9:
                    mainLandscapeVideoPicture = composite.decodeNullableSerializableElement(desc, 9, JsonObjectSerializer.INSTANCE, mainLandscapeVideoPicture);
                    seen |= 512;
                    break;
                case 10:
                    isAlcohol = composite.decodeBooleanElement(desc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    subtitle = composite.decodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, subtitle);
                    seen |= 2048;
                    break;
                case 12:
                    isDisplayOnly = composite.decodeBooleanElement(desc, 12);
                    seen |= 4096;
                    break;
                case 13:
                    isMarked = composite.decodeBooleanElement(desc, 13);
                    seen |= 8192;
                    break;
                case 14:
                    labels = composite.decodeSerializableElement(desc, 14, (KSerializer) lazies[14].getValue(), labels);
                    seen |= 16384;
                    break;
                case 15:
                    isAvailable = composite.decodeBooleanElement(desc, 15);
                    seen |= 32768;
                    break;
                case 16:
                    likeCount = composite.decodeIntElement(desc, 16);
                    seen |= 65536;
                    break;
                case 17:
                    variants = composite.decodeSerializableElement(desc, 17, (KSerializer) lazies[17].getValue(), variants);
                    seen |= 131072;
                    break;
                case 18:
                    upsale = composite.decodeSerializableElement(desc, 18, (KSerializer) lazies[18].getValue(), upsale);
                    seen |= 262144;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new CatalogProduct(seen, id, name, description, previewPicture, mainPicture, videoUrl, videoPicture, mainLandscapePicture, mainLandscapeVideoUrl, mainLandscapeVideoPicture, isAlcohol, subtitle, isDisplayOnly, isMarked, labels, isAvailable, likeCount, variants, upsale);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CatalogProduct value = (CatalogProduct) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = CatalogProduct.childSerializers;
        composite.encodeIntElement(desc, 0, value.id);
        composite.encodeStringElement(desc, 1, value.name);
        composite.encodeStringElement(desc, 2, value.description);
        composite.encodeNullableSerializableElement(desc, 3, JsonObjectSerializer.INSTANCE, value.previewPicture);
        composite.encodeSerializableElement(desc, 4, JsonObjectSerializer.INSTANCE, value.mainPicture);
        composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.videoUrl);
        composite.encodeNullableSerializableElement(desc, 6, JsonObjectSerializer.INSTANCE, value.videoPicture);
        composite.encodeNullableSerializableElement(desc, 7, JsonObjectSerializer.INSTANCE, value.mainLandscapePicture);
        composite.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.mainLandscapeVideoUrl);
        composite.encodeNullableSerializableElement(desc, 9, JsonObjectSerializer.INSTANCE, value.mainLandscapeVideoPicture);
        composite.encodeBooleanElement(desc, 10, value.isAlcohol);
        composite.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.subtitle);
        composite.encodeBooleanElement(desc, 12, value.isDisplayOnly);
        composite.encodeBooleanElement(desc, 13, value.isMarked);
        composite.encodeSerializableElement(desc, 14, (KSerializer) lazies[14].getValue(), value.labels);
        composite.encodeBooleanElement(desc, 15, value.isAvailable);
        composite.encodeIntElement(desc, 16, value.likeCount);
        composite.encodeSerializableElement(desc, 17, (KSerializer) lazies[17].getValue(), value.variants);
        composite.encodeSerializableElement(desc, 18, (KSerializer) lazies[18].getValue(), value.upsale);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = CatalogProduct.childSerializers;
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), JsonObjectSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) lazies[14].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazies[17].getValue(), (KSerializer) lazies[18].getValue()};
    }
}
