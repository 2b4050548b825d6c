package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum CatalogSection {
    CATEGORIES;

    public static final CatalogSectionCompanion Companion = new CatalogSectionCompanion();

    public static final Lazy $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    new SerializerFactory(2));

    @Override
    public final String toString() {
        return "categories";
    }
}
