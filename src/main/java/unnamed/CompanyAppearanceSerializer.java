/*
 * Serializes and deserializes CompanyAppearance as a two-element structure, with a JSON object
 * under colors and a list under fonts, using the plugin descriptor built once in the static block.
 * The fonts serializer is read lazily from CompanyAppearance.childSerializers, so serialize,
 * deserialize and childSerializers all use the same instance. Both elements are handled as
 * nullable values in each direction.
 */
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
import kotlinx.serialization.internal.GeneratedSerializer;
import java.util.List;

public final class CompanyAppearanceSerializer implements GeneratedSerializer {
    public static final CompanyAppearanceSerializer INSTANCE = new CompanyAppearanceSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.calrorel.client.api.models.CompanyAppearance", INSTANCE, 2);
        // The false flag marks each element as not optional in the descriptor.
        serialDescriptor.addElement("colors", false);
        serialDescriptor.addElement("fonts", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor0 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor0);
        Lazy[] serializers = CompanyAppearance.childSerializers;
        JsonObject colors = null;
        List fonts = null;
        // reading stays 1 until the decoder reports the end of the structure. mask gathers one bit
        // per element seen: 1 for colors and 2 for fonts.
        int reading = 1;
        int mask = 0;

        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor0);
            // -1 is CompositeDecoder.DECODE_DONE. Elements may arrive in any order, and a repeated
            // element replaces the earlier value, which is passed in as the old value.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        fonts = composite.decodeNullableSerializableElement(descriptor0, 1,
                                (KSerializer) serializers[1].getValue(), fonts);
                        mask |= 2;
                    } else {
                        // An index other than 0 or 1 is reported through
                        // SerializationErrors.unknownField, and this method then returns null
                        // instead of an object.
                        SerializationErrors.unknownField(index);
                        return null;
                    }
                } else {
                    colors = composite.decodeNullableSerializableElement(descriptor0, 0, JsonObjectSerializer.INSTANCE, colors);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }

        composite.endStructure(descriptor0);
        // Example: input holding only colors ends with mask 1 and fonts null, and both are passed
        // to the constructor.
        return new CompanyAppearance(mask, colors, fonts);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        CompanyAppearance appearance = (CompanyAppearance) o;
        SerialDescriptor descriptor0 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor0);
        Lazy[] serializers = CompanyAppearance.childSerializers;
        // Both fields are always written in index order, even when they are null.
        composite.encodeNullableSerializableElement(descriptor0, 0, JsonObjectSerializer.INSTANCE, appearance.colors);
        composite.encodeNullableSerializableElement(descriptor0, 1, (KSerializer) serializers[1].getValue(), appearance.fonts);
        composite.endStructure(descriptor0);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = CompanyAppearance.childSerializers;
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) serializers[1].getValue())
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
