/*
 * Serializable link from an item to a category, with a category kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class CatalogCollectionCategoryItem {
    public static final CatalogCollectionCategoryItemCompanion Companion = new CatalogCollectionCategoryItemCompanion();

    public static final Lazy[] SERIALIZERS;

    static {
        // Three slots, one per field, with only slot 1, the kind position, filled. The other slots
        // stay null.
        Lazy[] serializers = new Lazy[3];
        Function0 factory = () -> CategoryType.serializer();
        // PUBLICATION mode allows concurrent first calls to each build a serializer, and only the
        // first value is kept.
        serializers[1] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory);
        SERIALIZERS = serializers;
    }

    public final int itemId;
    public final CategoryType kind;
    public final int categoryId;

    public CatalogCollectionCategoryItem(int seen, int itemId, CategoryType kind, int categoryId) {
        // Mask 7 covers all three fields, so each must be supplied or construction ends in an
        // exception.
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldException(seen, 7, CatalogCollectionCategoryItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemId = itemId;
        this.kind = kind;
        this.categoryId = categoryId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogCollectionCategoryItem)) {
            return false;
        }
        CatalogCollectionCategoryItem catalogCollectionCategoryItem = (CatalogCollectionCategoryItem) obj;
        if (this.itemId != catalogCollectionCategoryItem.itemId) {
            return false;
        }
        // kind is compared by reference rather than through equals.
        if (this.kind != catalogCollectionCategoryItem.kind) {
            return false;
        }
        return this.categoryId == catalogCollectionCategoryItem.categoryId;
    }

    @Override
    public int hashCode() {
        // Expands to ((itemId·31+kind)·31)+categoryId.
        return Integer.hashCode(this.categoryId) + ((this.kind.hashCode() + (Integer.hashCode(this.itemId) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CatalogCollectionCategoryItem(itemId=");
        sb.append(this.itemId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", categoryId=");
        return DataClassHelpers.appendIntAndFinish(sb, this.categoryId, ")");
    }
}
