/*
 * Catalog layout kinds whose string form is the lowercase wire label. The serializer is built on
 * first use in PUBLICATION mode, so racing threads may each build one, but all of them see the
 * first one stored.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.CatalogLayoutKind. */
@Serializable
public enum LayoutType {
    GRID("grid"),
    CAROUSEL("carousel"),
    LIST("list");

    public static final LayoutTypeCompanion Companion = new LayoutTypeCompanion();
    // The serializer SerializerFactory case 22 builds (that R8 bag is not in the build yet).
    public static final Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.CatalogLayoutKind", values(), new String[]{"grid", "carousel", "list"}, new Annotation[][]{null, null, null}));
    /**
     * toString returns this label, so concatenation and logging show grid, carousel or list rather
     * than the constant name.
     */
    public final String label;

    LayoutType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
