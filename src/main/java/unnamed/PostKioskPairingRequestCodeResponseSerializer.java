package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Works only with JSON. The "status" field picks the subtype: "paired" maps to PairedWrapper with
 * PairingFailureData, and "pending" maps to PairingSuccess with PairingResponseData.
 */
public final class PostKioskPairingRequestCodeResponseSerializer implements KSerializer {

    public static final PostKioskPairingRequestCodeResponseSerializer INSTANCE = new PostKioskPairingRequestCodeResponseSerializer();

    /**
     * There are no static elements because the shape depends on the runtime status value.
     */
    public static final BuiltDescriptor descriptor = MiscUtils.createDescriptorFromFields("PostKioskPairingRequestCodeResponse", new SerialDescriptor[0]);

    @Override
    public final Object deserialize(Decoder decoder) {
        if (decoder instanceof JsonInputDecoder) {
            JsonInputDecoder jsonDecoder = (JsonInputDecoder) decoder;
            // The whole object is read once and then decoded again as the chosen type, with the
            // status key still in it.
            JsonObject f = JsonValues.asJsonObject(jsonDecoder.decodeJsonElement());
            JsonElement jsonElement = (JsonElement) f.get("status");
            if (jsonElement != null) {
                String a = JsonValues.asJsonPrimitive(jsonElement).getContentOrNull();
                // A JSON null status also ends in "Missing status field".
                if (a != null) {
                    if (a.equals("paired")) {
                        return new PairedWrapper((PairingFailureData) jsonDecoder.getJson().decodeFromJsonElement(PairingFailureData.Companion.serializer(), f));
                    }
                    // Any other status string throws an error that includes the value.
                    if (!a.equals("pending")) {
                        throw new SerializationFailure("Unknown PostKioskPairingRequestCodeResponse status: ".concat(a));
                    }
                    return new PairingSuccess((PairingResponseData) jsonDecoder.getJson().decodeFromJsonElement(PairingResponseData.Companion.serializer(), f));
                }
            }
            throw new SerializationFailure("Missing status field");
        }
        // Decoders that are not JSON reach this failure.
        Requirements.fail("Failed requirement.");
        return null;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EnvelopePayload value = (EnvelopePayload) obj;
        if (encoder instanceof JsonOutputEncoder) {
            JsonOutputEncoder jsonEncoder = (JsonOutputEncoder) encoder;
            JsonObject result;
            if (value instanceof PairedWrapper) {
                JsonObject encoded = JsonValues.asJsonObject(jsonEncoder.getJson().encodeToJsonElement(PairingFailureData.Companion.serializer(), ((PairedWrapper) value).data));
                // The encoded object is copied so status can be added. The data keys come first,
                // and put replaces any status key already present.
                Map fields = new LinkedHashMap<>(encoded);
                fields.put("status", JsonValues.primitiveOf("paired"));
                result = new JsonObject(fields);
            } else {
                // Any other subtype goes to noMatch.
                if (!(value instanceof PairingSuccess)) {
                    WhenBranches.noMatch();
                    return;
                }
                JsonObject encoded2 = JsonValues.asJsonObject(jsonEncoder.getJson().encodeToJsonElement(PairingResponseData.Companion.serializer(), ((PairingSuccess) value).data));
                Map fields2 = new LinkedHashMap<>(encoded2);
                fields2.put("status", JsonValues.primitiveOf("pending"));
                result = new JsonObject(fields2);
            }
            jsonEncoder.encodeJsonElement(result);
            return;
        }
        Requirements.fail("Failed requirement.");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
