/*
 * Single-value enum whose only constant is written and read under the serial name "categories";
 * toString returns the same text.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum CatalogSection {
    CATEGORIES;

    public static final CatalogSectionCompanion Companion = new CatalogSectionCompanion();

    /**
     * The serializer is built on first use; PUBLICATION mode lets racing first callers each build
     * one while a single result is kept.
     */
    public static final Lazy $cachedSerializer$delegate =
            LazyKt.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogCategoriesPresentationKind", values(), new String[]{"categories"}, new Annotation[][]{null}));

    @Override
    public final String toString() {
        return "categories";
    }
}
