/*
 * Serializable enum with the single constant PRODUCT, written as "product" under the serial name
 * given in its factory. The serializer is built lazily in PUBLICATION mode. Concurrent first calls
 * may each run the factory, but all see one published value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public enum ItemKind {
    PRODUCT;

    public static final ItemKindCompanion Companion = new ItemKindCompanion();
    public static final Lazy lazySerializer;

    static {
        Function0 itemKindSerializerFactory = () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.KioskCartUpsaleOffer.TargetEntityType", values(), new String[]{"product"}, new Annotation[][]{null});
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemKindSerializerFactory);
    }
}
