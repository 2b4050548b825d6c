/*
 * Converts a catalog placement, either a bundle or a product, to and from JSON by storing a "kind"
 * discriminator beside the wrapped value's own fields. Decoding reads the whole element as one
 * JSON object, picks the inner serializer by kind and wraps the result. Encoding runs the inner
 * serializer, copies its object, adds "kind" and writes it. Both directions require the JSON
 * decoder or encoder types and go to the requirement failure for any other format.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CatalogEntityPlacementSerializer implements KSerializer
{
    /**
     * Shared singleton; the descriptor is named CatalogEntityPlacement and is built with no
     * element descriptors.
     */
    public static final CatalogEntityPlacementSerializer INSTANCE;
    public static final qx7 descriptor;
    
    static {
        INSTANCE = new CatalogEntityPlacementSerializer();
        descriptor = m93.f("CatalogEntityPlacement", new SerialDescriptor[0]);
    }
    
    /**
     * The element is read once as a JSON object so the kind can be checked before choosing a
     * serializer; the same object, kind field included, goes to the inner serializer. A missing
     * kind, or one whose string content is null, gives "Missing kind field", and any value other
     * than bundle or product gives the unknown-kind error.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        if (decoder instanceof hc3) {
            final hc3 jsonDecoder = (hc3)decoder;
            final kd3 jsonObject = pc3.f(jsonDecoder.l());
            final nc3 kind = (nc3)jsonObject.get("kind");
            if (kind != null) {
                final String kindName = pc3.g(kind).a();
                if (kindName != null) {
                    if (kindName.equals("bundle")) {
                        final CatalogBundle bundle = (CatalogBundle)jsonDecoder.d().a((KSerializer)CatalogBundle.Companion.serializer(), jsonObject);
                        return new BundleWrapper(bundle);
                    }
                    if (kindName.equals("product")) {
                        return new ProductWrapper((Value)jsonDecoder.d().a((KSerializer)Value.Companion.serializer(), jsonObject));
                    }
                    throw new ux7("Unknown CatalogEntityPlacement kind: ".concat(kindName));
                }
            }
            throw new ux7("Missing kind field");
        }
        // Reached only when the decoder is not a JSON decoder.
        AudioEvent.failRequirement("Failed requirement.");
        return null;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ProductValue productValue = (ProductValue)o;
        productValue.getClass();
        if (encoder instanceof uc3) {
            kd3 jsonObject;
            if (productValue instanceof BundleWrapper) {
                final kd3 encoded = pc3.f(((uc3)encoder).d().c((KSerializer)CatalogBundle.Companion.serializer(), ((BundleWrapper)productValue).bundle));
                // A LinkedHashMap keeps the inner fields in their encoded order; "kind" is
                // appended after them, or replaces an existing "kind" entry in place, e.g.
                // {"id":…,"kind":"bundle"}.
                final Map fields = new LinkedHashMap<>(encoded);
                fields.put("kind", pc3.c("bundle"));
                jsonObject = new kd3(fields);
            }
            else {
                // Any subtype other than the two wrappers reaches the no-branch handler and
                // nothing is written.
                if (!(productValue instanceof ProductWrapper)) {
                    Exceptions.noWhenBranch();
                    return;
                }
                final kd3 encoded2 = pc3.f(((uc3)encoder).d().c((KSerializer)Value.Companion.serializer(), ((ProductWrapper)productValue).product));
                final Map fields2 = new LinkedHashMap<>(encoded2);
                fields2.put("kind", pc3.c("product"));
                jsonObject = new kd3(fields2);
            }
            ((uc3)encoder).D(jsonObject);
            return;
        }
        AudioEvent.failRequirement("Failed requirement.");
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return CatalogEntityPlacementSerializer.descriptor;
    }
}
