package unnamed;

import kotlinx.serialization.KSerializer;

/** CatalogLocale, as its serializer CatalogLocaleSerializer reads and writes it. */
public final class CatalogLocale {
    public final String code;
    public final String label;

    public CatalogLocale(String code, int seen, String label) {
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CatalogLocaleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.label = label;
    }

    public static KSerializer serializer() {
        return CatalogLocaleSerializer.INSTANCE;
    }
}
