/*
 * Holds one deserialized list of products, with a companion provider and a lazily built list
 * serializer for its single property. The constructor's first int is a presence mask: bit 0 clear
 * means the list was absent, so items becomes an empty list. For example, (0, x) yields an empty
 * list and ignores x, while (1, x) keeps x.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class QuickRestoProductList {
    public static final ProductListSerializerProvider Companion = new ProductListSerializerProvider();
    /**
     * PUBLICATION mode lets several threads build the serializer at once, but only one finished
     * value is kept.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(QuickRestoProductSerializer.INSTANCE))};
    public final List items;

    public QuickRestoProductList(int i, List list) {
        if ((i & 1) == 0) {
            this.items = CollectionsKt.emptyList();
        } else {
            this.items = list;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QuickRestoProductList)) {
            return false;
        }
        QuickRestoProductList other = (QuickRestoProductList) object;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "QuickRestoProductList(items=" + this.items + ")";
    }
}
