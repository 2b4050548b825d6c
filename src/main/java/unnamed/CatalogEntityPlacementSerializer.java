/*
 * Converts a catalog placement, either a bundle or a product, to and from JSON by storing a "kind"
 * discriminator beside the wrapped value's own fields. Decoding reads the whole element as one
 * JSON object, picks the inner serializer by kind and wraps the result. Encoding runs the inner
 * serializer, copies its object, adds "kind" and writes it. Both directions require the JSON
 * decoder or encoder types and go to the requirement failure for any other format.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CatalogEntityPlacementSerializer implements KSerializer<Object>
{
    /**
     * Shared singleton; the descriptor is named CatalogEntityPlacement and is built with no
     * element descriptors.
     */
    public static final CatalogEntityPlacementSerializer INSTANCE;
    public static final SerialDescriptor descriptor;
    
    static {
        INSTANCE = new CatalogEntityPlacementSerializer();
        descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("CatalogEntityPlacement", new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }
    
    /**
     * The element is read once as a JSON object so the kind can be checked before choosing a
     * serializer; the same object, kind field included, goes to the inner serializer. A missing
     * kind, or one whose string content is null, gives "Missing kind field", and any value other
     * than bundle or product gives the unknown-kind error.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            final JsonDecoder jsonDecoder = (JsonDecoder)decoder;
            final JsonObject jsonObject = JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
            final JsonElement kind = jsonObject.get("kind");
            if (kind != null) {
                final String kindName = JsonElementKt.getJsonPrimitive(kind).getContent();
                if (kindName != null) {
                    if (kindName.equals("bundle")) {
                        final CatalogBundle bundle = (CatalogBundle)jsonDecoder.getJson().decodeFromJsonElement(CatalogBundle.Companion.serializer(), jsonObject);
                        return new BundleWrapper(bundle);
                    }
                    if (kindName.equals("product")) {
                        return new ProductWrapper((CatalogProduct)jsonDecoder.getJson().decodeFromJsonElement(CatalogProduct.Companion.serializer(), jsonObject));
                    }
                    throw new SerializationException("Unknown CatalogEntityPlacement kind: ".concat(kindName));
                }
            }
            throw new SerializationException("Missing kind field");
        }
        // Reached only when the decoder is not a JSON decoder.
        throw new IllegalArgumentException("Failed requirement.");
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final SerializableType productValue = (SerializableType)o;
        productValue.getClass();
        if (encoder instanceof JsonEncoder) {
            JsonObject jsonObject;
            if (productValue instanceof BundleWrapper) {
                final JsonObject encoded = JsonElementKt.getJsonObject(((JsonEncoder)encoder).getJson().encodeToJsonElement(CatalogBundle.Companion.serializer(), ((BundleWrapper)productValue).value));
                // A LinkedHashMap keeps the inner fields in their encoded order; "kind" is
                // appended after them, or replaces an existing "kind" entry in place, e.g.
                // {"id":…,"kind":"bundle"}.
                final Map fields = new LinkedHashMap<>(encoded);
                fields.put("kind", JsonElementKt.JsonPrimitive("bundle"));
                jsonObject = new JsonObject(fields);
            }
            else {
                // Any subtype other than the two wrappers reaches the no-branch handler and
                // nothing is written.
                if (!(productValue instanceof ProductWrapper)) {
                    throw new NoWhenBranchMatchedException();
                }
                final JsonObject encoded2 = JsonElementKt.getJsonObject(((JsonEncoder)encoder).getJson().encodeToJsonElement(CatalogProduct.Companion.serializer(), ((ProductWrapper)productValue).value));
                final Map fields2 = new LinkedHashMap<>(encoded2);
                fields2.put("kind", JsonElementKt.JsonPrimitive("product"));
                jsonObject = new JsonObject(fields2);
            }
            ((JsonEncoder)encoder).encodeJsonElement(jsonObject);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return CatalogEntityPlacementSerializer.descriptor;
    }
}
