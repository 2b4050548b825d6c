/*
 * Serializes kotlinx JsonElement values and works only with a JSON format's encoder and decoder.
 * Decoding reads a whole element from the JSON decoder. Encoding picks the serializer for the
 * element's concrete kind and delegates to it, using the single INSTANCE and one shared
 * descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Described as a sealed kind named after JsonElement's fully qualified name.
     */
    public static final BuiltDescriptor descriptor = MiscUtils.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKinds.SEALED, new ElementDescriptor[0], new ElementsBuilder(2));

    @Override
    public final Object deserialize(Decoder decoder) {
        return JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonElement element = (JsonElement)value;
        element.getClass();
        // The result is unused; the call fails for an encoder that is not a JSON encoder.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // JsonNull is a JsonPrimitive, so it also takes this branch.
        if(element instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
            return;
        }
        if(element instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, element);
            return;
        }
        if(element instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, element);
            return;
        }
        // JsonElement's direct subtypes are primitive, object and array, so only an unexpected
        // subtype reaches this line.
        Branches.unreachable();
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return JsonElementSerializer.descriptor;
    }
}
