/*
 * A placement record that joins a placement id and kind to a collection id, a featured kind and a
 * map of display options. Its constructor takes a seenFields bit mask with one bit per property in
 * declaration order. childSerializers follows the same order: null for the two int properties, and
 * a value from LazyKt.lazy in PUBLICATION mode for each of the others.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.Map;

@Serializable
public final class CatalogCollectionPlacement {
    public static final CatalogCollectionPlacementCompanion Companion = new CatalogCollectionPlacementCompanion();

    public static final Lazy[] childSerializers;
    public final int placementId;
    public final CatalogCollectionPlacementKind kind;
    public final int collectionId;
    public final CatalogFeaturedKind featuredKind;
    public final Map displayOptions;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, LazyKt.lazy(lazyMode, () -> CatalogCollectionPlacementKind.serializer()), null, LazyKt.lazy(lazyMode, () -> CatalogFeaturedKind.serializer()), LazyKt.lazy(lazyMode, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(JsonElementSerializer.INSTANCE)))};
    }

    public CatalogCollectionPlacement(int seenFields, int placementId, CatalogCollectionPlacementKind kind, int collectionId, CatalogFeaturedKind featuredKind, Map displayOptions) {
        // All five bits must be set. Example: seenFields 15 lacks bit 16, which belongs to
        // displayOptions, so 15&31=15 is not 31, and throwMissingFieldException receives the
        // serializer's descriptor.
        if (31 != (seenFields & 31)) {
            SerializationErrors.throwMissingFieldException(seenFields, 31, CatalogCollectionPlacementSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.placementId = placementId;
        this.kind = kind;
        this.collectionId = collectionId;
        this.featuredKind = featuredKind;
        this.displayOptions = displayOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogCollectionPlacement)) {
            return false;
        }
        CatalogCollectionPlacement catalogCollectionPlacement = (CatalogCollectionPlacement) obj;
        if (this.placementId != catalogCollectionPlacement.placementId || this.kind != catalogCollectionPlacement.kind || this.collectionId != catalogCollectionPlacement.collectionId || !Intrinsics.areEqual(this.featuredKind, catalogCollectionPlacement.featuredKind) || !Intrinsics.areEqual(this.displayOptions, catalogCollectionPlacement.displayOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal records built from
        // the same values hash the same.
        return this.displayOptions.hashCode() + ((this.featuredKind.hashCode() + DataClassHelpers.hashCombine(this.collectionId, (this.kind.hashCode() + (Integer.hashCode(this.placementId) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CatalogCollectionPlacement(placementId=" + this.placementId + ", kind=" + this.kind + ", collectionId=" + this.collectionId + ", featuredKind=" + this.featuredKind + ", displayOptions=" + this.displayOptions + ")";
    }
}
