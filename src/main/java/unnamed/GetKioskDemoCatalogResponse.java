package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonObject;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** GetKioskDemoCatalogResponse, as its serializer GetKioskDemoCatalogResponseSerializer reads and writes it. */
public final class GetKioskDemoCatalogResponse {
    public static final Lazy[] childSerializers;
    public final int revision;
    public final KioskDemoCompany company;
    public final Catalog catalog;
    public final CompanyAppearance appearance;
    public final KioskReceiptSettings receipt;
    public final String locale;
    public final List locales;
    public final JsonObject mascotDesign;
    public final KioskMascotScenes mascotScenes;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(CatalogLocaleSerializer.INSTANCE)), null, null};
    }

    public GetKioskDemoCatalogResponse(int seen, int revision, KioskDemoCompany company, Catalog catalog, CompanyAppearance appearance, KioskReceiptSettings receipt, String locale, List locales, JsonObject mascotDesign, KioskMascotScenes mascotScenes) {
        if (511 != (seen & 511)) {
            SerializationErrors.throwMissingFieldException(seen, 511, GetKioskDemoCatalogResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.revision = revision;
        this.company = company;
        this.catalog = catalog;
        this.appearance = appearance;
        this.receipt = receipt;
        this.locale = locale;
        this.locales = locales;
        this.mascotDesign = mascotDesign;
        this.mascotScenes = mascotScenes;
    }

    public static KSerializer serializer() {
        return GetKioskDemoCatalogResponseSerializer.INSTANCE;
    }
}
