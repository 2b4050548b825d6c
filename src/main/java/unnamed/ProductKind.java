/*
 * com.calrorel.client.api.models.CatalogProductPlacementKind: a single-constant enum whose toString
 * returns product, its serial name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public enum ProductKind {
    PRODUCT;

    private static KSerializer cachedSerializer;

    @Override
    public String toString() {
        return "product";
    }

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogProductPlacementKind", values(), new String[]{"product"}, new Annotation[][]{null});
        }
        return cachedSerializer;
    }
}
