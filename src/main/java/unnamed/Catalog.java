package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** Catalog, as its serializer CatalogSerializer reads and writes it. */
public final class Catalog {
    public static final Lazy[] lazySerializers;
    public final int id;
    public final int organizationId;
    public final String name;
    public final String currencyCode;
    public final int revision;
    public final JsonElement kind;
    public final JsonObject availability;
    public final JsonObject presentation;
    public final List products;
    public final List bundles;
    public final List collections;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> JsonElementSerializer.INSTANCE), null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CatalogProductSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(CatalogBundleSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public Catalog(int seen, int id, int organizationId, String name, String currencyCode, int revision, JsonElement kind, JsonObject availability, JsonObject presentation, List products, List bundles, List collections) {
        if (2047 != (seen & 2047)) {
            SerializationErrors.throwMissingFieldException(seen, 2047, CatalogSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.currencyCode = currencyCode;
        this.revision = revision;
        this.kind = kind;
        this.availability = availability;
        this.presentation = presentation;
        this.products = products;
        this.bundles = bundles;
        this.collections = collections;
    }

    public static KSerializer serializer() {
        return CatalogSerializer.INSTANCE;
    }
}
