/*
 * Maps a pairing-status response to and from a flat JSON object whose status key picks the
 * variant: none, pending or paired. Decoding reads the whole object, checks status, and hands that
 * same object to the chosen variant's serializer before wrapping the result. Encoding does the
 * reverse: it encodes the wrapped value and adds the status key. Both directions work only with
 * JSON decoders and encoders and throw IllegalArgumentException otherwise, and the descriptor they
 * report lists no elements.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KioskPairingStatusResponseSerializer implements KSerializer<Object> {

    public static final KioskPairingStatusResponseSerializer INSTANCE = new KioskPairingStatusResponseSerializer();

    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(final Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            final JsonDecoder decoder2 = (JsonDecoder) decoder;
            // Reading the element as an object throws if the input is an array or a primitive.
            final JsonObject asJsonObject = JsonElementKt.getJsonObject(decoder2.decodeJsonElement());
            final JsonElement jsonElement = asJsonObject.get("status");
            if (jsonElement != null) {
                // A status that is not a primitive throws in getJsonPrimitive; a JSON null gives
                // null content and falls through to the missing-status error below.
                final String content = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
                if (content != null) {
                    // This is a string switch: each hash branch is confirmed by equals, so any
                    // other value, including a hash collision, ends in the unknown-status
                    // exception.
                    final int hashCode = content.hashCode();
                    if (hashCode != -995680007) {
                        if (hashCode != -682587753) {
                            if (hashCode == 3387192 && content.equals("none")) {
                                // The full object, status key included, is what gets passed to the
                                // variant serializer.
                                final NoneStatusResponse decodeFromJsonElement = (NoneStatusResponse) decoder2.getJson()
                                    .decodeFromJsonElement((KSerializer) NoneStatusResponse.Companion.serializer(), asJsonObject);
                                return new NoneWrapper(decodeFromJsonElement);
                            }
                        } else if (content.equals("pending")) {
                            final GetKioskPairingStatusPendingResponse decodeFromJsonElement2 = (GetKioskPairingStatusPendingResponse) decoder2.getJson()
                                .decodeFromJsonElement(GetKioskPairingStatusPendingResponse.Companion.serializer(), asJsonObject);
                            return new PendingWrapper(decodeFromJsonElement2);
                        }
                    } else if (content.equals("paired")) {
                        final PairValue decodeFromJsonElement3 = (PairValue) decoder2.getJson()
                            .decodeFromJsonElement((KSerializer) PairValue.Companion.serializer(), asJsonObject);
                        return new PairedWrapper(decodeFromJsonElement3);
                    }
                    // For example, a status of done ends here with the message Unknown
                    // GetKioskPairingStatusResponse status: done.
                    throw new SerializationException("Unknown GetKioskPairingStatusResponse status: ".concat(content));
                }
            }
            throw new SerializationException("Missing status field");
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The cast runs before the encoder check, so a value of another type fails with
        // ClassCastException even on a non-JSON encoder.
        final TypedSerialization response = (TypedSerialization) value;
        if (encoder instanceof JsonEncoder) {
            JsonObject json;
            if (response instanceof NoneWrapper) {
                final JsonObject element = JsonElementKt.getJsonObject(((JsonEncoder) encoder).getJson().encodeToJsonElement(
                        (KSerializer) NoneStatusResponse.Companion.serializer(), ((NoneWrapper) response).value));
                // The entries are copied into a LinkedHashMap so the status key can be added while
                // the encoded key order is kept; put overwrites an existing status key or appends
                // it last, so an encoded object with one key code comes out with code first and
                // status second.
                final Map map = new LinkedHashMap(element);
                map.put("status", JsonElementKt.JsonPrimitive("none"));
                json = new JsonObject(map);
            } else if (response instanceof PairedWrapper) {
                final JsonObject element = JsonElementKt.getJsonObject(((JsonEncoder) encoder).getJson().encodeToJsonElement(
                        (KSerializer) PairValue.Companion.serializer(), ((PairedWrapper) response).value));
                final Map map2 = new LinkedHashMap(element);
                map2.put("status", JsonElementKt.JsonPrimitive("paired"));
                json = new JsonObject(map2);
            } else {
                // Any TypedSerialization other than the three wrappers ends in
                // NoWhenBranchMatchedException.
                if (!(response instanceof PendingWrapper)) {
                    throw new NoWhenBranchMatchedException();
                }
                final JsonObject element = JsonElementKt.getJsonObject(((JsonEncoder) encoder).getJson().encodeToJsonElement(
                        GetKioskPairingStatusPendingResponse.Companion.serializer(), ((PendingWrapper) response).value));
                final Map map3 = new LinkedHashMap(element);
                map3.put("status", JsonElementKt.JsonPrimitive("pending"));
                json = new JsonObject(map3);
            }
            ((JsonEncoder) encoder).encodeJsonElement(json);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Built with no elements, so only the serial name describes this type.
        descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("GetKioskPairingStatusResponse", new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }
}
