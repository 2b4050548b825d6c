/*
 * Encodes and decodes the two pairing response variants as one flat JSON object, using a "status"
 * key to tell them apart. Decoding reads the whole element, checks the status, and hands the same
 * object, status included, to the chosen variant's data serializer. Encoding does the reverse: it
 * encodes the variant's data, copies the fields and adds the status. Any decoder or encoder that
 * isn't JSON-based is rejected with IllegalArgumentException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Works only with JSON. The "status" field picks the subtype: "paired" maps to PairingCodeRejectedResponse
 * with PairingFailureData, and "pending" maps to PairingCodeIssuedResponse with PairingResponseData.
 */
public final class PostKioskPairingRequestCodeResponseSerializer implements KSerializer {

    public static final PostKioskPairingRequestCodeResponseSerializer INSTANCE = new PostKioskPairingRequestCodeResponseSerializer();

    /**
     * The descriptor has a name and no elements, because the content is read and written as a raw
     * JSON element.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("PostKioskPairingRequestCodeResponse", new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Only JSON decoders can supply the raw element the status lookup needs.
        if (decoder instanceof JsonDecoder) {
            JsonDecoder jsonDecoder = (JsonDecoder) decoder;
            // getJsonObject throws if the input is not a JSON object, such as an array or a
            // string.
            JsonObject f = JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
            JsonElement jsonElement = f.get("status");
            if (jsonElement != null) {
                // getJsonPrimitive throws if status is an object or array; a JSON null gives a
                // null content and reaches the missing-status error.
                String a = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
                if (a != null) {
                    if (a.equals("paired")) {
                        // The full object, status included, is passed to the data serializer, so
                        // that serializer must accept or ignore the extra "status" key.
                        return new PairingCodeRejectedResponse(jsonDecoder.getJson().decodeFromJsonElement(PairingFailureData.Companion.serializer(), f));
                    }
                    // Any status other than the two known strings stops decoding with its value in
                    // the message.
                    if (!a.equals("pending")) {
                        throw new SerializationException("Unknown PostKioskPairingRequestCodeResponse status: ".concat(a));
                    }
                    return new PairingCodeIssuedResponse(jsonDecoder.getJson().decodeFromJsonElement(PairingResponseData.Companion.serializer(), f));
                }
            }
            // Reached when the status key is absent or null.
            throw new SerializationException("Missing status field");
        }
        // Non-JSON decoders fail here.
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PostKioskPairingRequestCodeResponse value = (PostKioskPairingRequestCodeResponse) obj;
        if (encoder instanceof JsonEncoder) {
            JsonEncoder jsonEncoder = (JsonEncoder) encoder;
            JsonObject result;
            if (value instanceof PairingCodeRejectedResponse) {
                JsonObject encoded = JsonElementKt.getJsonObject(jsonEncoder.getJson().encodeToJsonElement(PairingFailureData.Companion.serializer(), ((PairingCodeRejectedResponse) value).data));
                // Copies the encoded data into a LinkedHashMap so the status can be added; data
                // encoded as {"a":1} becomes {"a":1,"status":"paired"}.
                Map fields = new LinkedHashMap<>(encoded);
                // A "status" key already present in the data is overwritten but keeps its original
                // position.
                fields.put("status", JsonElementKt.JsonPrimitive("paired"));
                result = new JsonObject(fields);
            } else {
                // The response is expected to be one of the two known variants; anything else
                // throws NoWhenBranchMatchedException.
                if (!(value instanceof PairingCodeIssuedResponse)) {
                    throw new NoWhenBranchMatchedException();
                }
                JsonObject encoded2 = JsonElementKt.getJsonObject(jsonEncoder.getJson().encodeToJsonElement(PairingResponseData.Companion.serializer(), ((PairingCodeIssuedResponse) value).data));
                Map fields2 = new LinkedHashMap<>(encoded2);
                fields2.put("status", JsonElementKt.JsonPrimitive("pending"));
                result = new JsonObject(fields2);
            }
            // Writes the merged object as one flat JSON element.
            jsonEncoder.encodeJsonElement(result);
            return;
        }
        // Non-JSON encoders fail here.
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
