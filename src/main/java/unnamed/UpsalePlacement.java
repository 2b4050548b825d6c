package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** Where an upsale offer is shown (com.calrorel.client.api.models.UpsalePlacement); value is its serial name. */
public enum UpsalePlacement {
    AFTER_PRODUCT_ADD("after_product_add"),
    CART("cart");

    public final String value;
    private static KSerializer cachedSerializer;

    UpsalePlacement(String value) {
        this.value = value;
    }

    public static synchronized KSerializer serializer() {
        if (cachedSerializer == null) {
            cachedSerializer = EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.UpsalePlacement", values(), new String[]{"after_product_add", "cart"}, new Annotation[][]{null, null});
        }
        return cachedSerializer;
    }
}
