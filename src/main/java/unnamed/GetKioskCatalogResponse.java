package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** GetKioskCatalogResponse, as its serializer GetKioskCatalogResponseSerializer reads and writes it. */
public final class GetKioskCatalogResponse {
    public static final Lazy[] $childSerializers;
    public final int revision;
    public final KioskDemoCompany company;
    public final Catalog catalog;
    public final KioskCheckoutAvailability checkout;
    public final CompanyAppearance appearance;
    public final KioskReceiptSettings receipt;
    public final String locale;
    public final List locales;
    public final List guestNames;
    public final KioskCardDesign cardDesign;
    public final JsonObject mascotDesign;
    public final KioskMascotScenes mascotScenes;
    public final List bestsellerProductIds;
    public final List experiments;
    public final KioskAutoCollections autoCollections;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CatalogLocaleSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(IntSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE)), null};
    }

    public GetKioskCatalogResponse(int seen, int revision, KioskDemoCompany company, Catalog catalog, KioskCheckoutAvailability checkout, CompanyAppearance appearance, KioskReceiptSettings receipt, String locale, List locales, List guestNames, KioskCardDesign cardDesign, JsonObject mascotDesign, KioskMascotScenes mascotScenes, List bestsellerProductIds, List experiments, KioskAutoCollections autoCollections) {
        if (32767 != (seen & 32767)) {
            SerializationErrors.throwMissingFieldException(seen, 32767, GetKioskCatalogResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.revision = revision;
        this.company = company;
        this.catalog = catalog;
        this.checkout = checkout;
        this.appearance = appearance;
        this.receipt = receipt;
        this.locale = locale;
        this.locales = locales;
        this.guestNames = guestNames;
        this.cardDesign = cardDesign;
        this.mascotDesign = mascotDesign;
        this.mascotScenes = mascotScenes;
        this.bestsellerProductIds = bestsellerProductIds;
        this.experiments = experiments;
        this.autoCollections = autoCollections;
    }

    public static KSerializer serializer() {
        return GetKioskCatalogResponseSerializer.INSTANCE;
    }
}
