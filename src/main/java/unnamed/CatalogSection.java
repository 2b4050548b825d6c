package unnamed;

@Serializable2
public enum CatalogSection {
    CATEGORIES;

    public static final CatalogSectionCompanion Companion = new CatalogSectionCompanion();

    public static final Lazy $cachedSerializer$delegate =
            AppUtils.lazy(
                    LazyMode.PUBLICATION,
                    new SerializerFactory(2));

    @Override
    public final String toString() {
        return "categories";
    }
}
