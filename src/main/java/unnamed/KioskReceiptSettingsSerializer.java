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
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

/** Serializer of KioskReceiptSettings (com.calrorel.client.api.models.KioskReceiptSettings): its 6 elements in constructor order. */
public final class KioskReceiptSettingsSerializer implements GeneratedSerializer {
    public static final KioskReceiptSettingsSerializer INSTANCE = new KioskReceiptSettingsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskReceiptSettings", INSTANCE, 6);
        generated.addElement("logo", false);
        generated.addElement("header_text", false);
        generated.addElement("header_enabled", false);
        generated.addElement("wishes_enabled", false);
        generated.addElement("wishes_source", false);
        generated.addElement("custom_wishes", false);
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
        Lazy[] lazies = KioskReceiptSettings.$childSerializers;
        JsonObject logo = null;
        String headerText = null;
        boolean headerEnabled = false;
        boolean wishesEnabled = false;
        WishesSource wishesSource = null;
        List customWishes = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    logo = composite.decodeNullableSerializableElement(desc, 0, JsonObjectSerializer.INSTANCE, logo);
                    seen |= 1;
                    break;
                case 1:
                    headerText = composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, headerText);
                    seen |= 2;
                    break;
                case 2:
                    headerEnabled = composite.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    wishesEnabled = composite.decodeBooleanElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    wishesSource = composite.decodeSerializableElement(desc, 4, (KSerializer) lazies[4].getValue(), wishesSource);
                    seen |= 16;
                    break;
                case 5:
                    customWishes = composite.decodeSerializableElement(desc, 5, (KSerializer) lazies[5].getValue(), customWishes);
                    seen |= 32;
                    break;
                default:
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        return new KioskReceiptSettings(seen, logo, headerText, headerEnabled, wishesEnabled, wishesSource, customWishes);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KioskReceiptSettings value = (KioskReceiptSettings) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] lazies = KioskReceiptSettings.$childSerializers;
        composite.encodeNullableSerializableElement(desc, 0, JsonObjectSerializer.INSTANCE, value.logo);
        composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.headerText);
        composite.encodeBooleanElement(desc, 2, value.headerEnabled);
        composite.encodeBooleanElement(desc, 3, value.wishesEnabled);
        composite.encodeSerializableElement(desc, 4, (KSerializer) lazies[4].getValue(), value.wishesSource);
        composite.encodeSerializableElement(desc, 5, (KSerializer) lazies[5].getValue(), value.customWishes);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = KioskReceiptSettings.$childSerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) lazies[4].getValue(), (KSerializer) lazies[5].getValue()};
    }
}
