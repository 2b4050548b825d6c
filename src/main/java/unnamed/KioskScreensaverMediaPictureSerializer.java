/*
 * Reads and writes a KioskScreensaverMediaPicture with six named fields, in one order shared by
 * the static descriptor, a, c and d. Decoding loops over indices from i until -1, fills each field
 * and records the fields that appeared in a bit mask passed to the constructor. Encoding writes
 * the first five fields every time and the last one only under a check. d lists one element
 * serializer per field, in the same index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KioskScreensaverMediaPictureSerializer implements GeneratedSerializer {
    public static final KioskScreensaverMediaPictureSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new KioskScreensaverMediaPictureSerializer();
        // The element order here fixes the indices 0 to 5 used by a, c and d. Only
        // has_transparency is added with true as the first argument of l.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.KioskScreensaverMediaPicture", KioskScreensaverMediaPictureSerializer.INSTANCE, 6);
        pluginDescriptor.addElement("object_key", false);
        pluginDescriptor.addElement("thumbhash", false);
        pluginDescriptor.addElement("width", false);
        pluginDescriptor.addElement("height", false);
        pluginDescriptor.addElement("dominant_color", false);
        pluginDescriptor.addElement("has_transparency", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = KioskScreensaverMediaPictureSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        String thumbhash = null;
        // Bit n of seenFields is set when index n is read. For example, a payload with only
        // object_key and width gives 0x1 | 0x4 = 5.
        int seenFields = 0;
        int reading = 1;
        String objectKey = null;
        Integer width = null;
        Integer height = null;
        String dominantColor = null;
        Boolean hasTransparency = null;
        while (reading != 0) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = 0;
                    break;
                }
                case 5: {
                    // Indices 2 to 5 go through x with their serializer and the previous value,
                    // while indices 0 and 1 use n for plain strings.
                    hasTransparency = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, hasTransparency);
                    seenFields |= 0x20;
                    break;
                }
                case 4: {
                    dominantColor = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, dominantColor);
                    seenFields |= 0x10;
                    break;
                }
                case 3: {
                    height = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, height);
                    seenFields |= 0x8;
                    break;
                }
                case 2: {
                    width = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, width);
                    seenFields |= 0x4;
                    break;
                }
                case 1: {
                    thumbhash = input.decodeStringElement(descriptor, 1);
                    seenFields |= 0x2;
                    break;
                }
                case 0: {
                    objectKey = input.decodeStringElement(descriptor, 0);
                    seenFields |= 0x1;
                    break;
                }
                // An index outside 0 to 5 is passed to unknownField, and if that returns, the method
                // yields null instead of an object.
                default: {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
        }
        // b runs only after the loop ends on -1, not on the unknown-index exit.
        input.endStructure(descriptor);
        return new KioskScreensaverMediaPicture(seenFields, objectKey, thumbhash, width, height, dominantColor, hasTransparency);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final KioskScreensaverMediaPicture picture = (KioskScreensaverMediaPicture) o;
        picture.getClass();
        final SerialDescriptor descriptor = KioskScreensaverMediaPictureSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        final String objectKey = picture.objectKey;
        final Boolean hasTransparency = picture.hasTransparency;
        output.encodeStringElement(descriptor, 0, objectKey);
        output.encodeStringElement(descriptor, 1, picture.thumbhash);
        final IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Width, height and color are written through A with their serializers, while the two
        // leading strings use x without one.
        output.encodeNullableSerializableElement(descriptor, 2, intSerializer, picture.width);
        output.encodeNullableSerializableElement(descriptor, 3, intSerializer, picture.height);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, picture.dominantColor);
        // The optional flag is written only when it is set or defaults are encoded.
        if (output.shouldEncodeElementDefault(descriptor, 5) || null != hasTransparency) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, hasTransparency);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        final IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Indices 2 to 5 are wrapped by getNullable and the two leading strings are not, which
        // matches the split between decodeStringElement and decodeNullableSerializableElement in
        // deserialize.
        return new KSerializer[] { stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return KioskScreensaverMediaPictureSerializer.descriptor;
    }
}
