/*
 * Immutable value holding one catalog collection's load state: an id, the collection, its catalog
 * graph, a CollectionLoadState and an optional error code. equals, hashCode and toString cover all
 * five fields. isLoaded reports whether both the id and the collection are present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KioskCatalogCollectionState {
    public final Integer collectionId;
    public final CatalogCollection collection;
    public final Catalog graph;
    public final CollectionLoadState operation;
    public final String errorCode;

    public KioskCatalogCollectionState(Integer collectionId, CatalogCollection collection, Catalog graph, CollectionLoadState operation, String errorCode) {
        this.collectionId = collectionId;
        this.collection = collection;
        this.graph = graph;
        this.operation = operation;
        this.errorCode = errorCode;
    }

    // Bits of defaultsMask select the defaults: 1, 2 and 4 null the matching argument, 8 picks IDLE over LOADING.
    public KioskCatalogCollectionState(Integer collectionId, CatalogCollection collection, Catalog graph, int defaultsMask) {
        // For example, a mask of 12 keeps collectionId and collection, nulls graph and picks IDLE.
        // errorCode is null for every mask.
        this((defaultsMask & 1) != 0 ? null : collectionId, (defaultsMask & 2) != 0 ? null : collection,
                (defaultsMask & 4) != 0 ? null : graph, (defaultsMask & 8) != 0 ? CollectionLoadState.IDLE : CollectionLoadState.LOADING, null);
    }

    /**
     * graph, operation and errorCode play no part here, so a state with a null graph or a set
     * error code still counts as loaded once both id and collection are set.
     */
    public final boolean isLoaded() {
        if (this.collectionId != null && this.collection != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KioskCatalogCollectionState)) {
            return false;
        }
        KioskCatalogCollectionState otherState = (KioskCatalogCollectionState) other;
        if (!Intrinsics.areEqual(this.collectionId, otherState.collectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collection, otherState.collection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.graph, otherState.graph)) {
            return false;
        }
        if (this.operation != otherState.operation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, otherState.errorCode)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 after each one. operation is read
     * without a null check, so it must be non-null. With every other field null, the result is 31
     * × operation.hashCode().
     */
    @Override
    public final int hashCode() {
        int result = (this.collectionId == null ? 0 : this.collectionId.hashCode()) * 31;
        int result2 = (result + (this.collection == null ? 0 : this.collection.hashCode())) * 31;
        int result3 = (result2 + (this.graph == null ? 0 : this.graph.hashCode())) * 31;
        int result4 = (this.operation.hashCode() + result3) * 31;
        return result4 + (this.errorCode != null ? this.errorCode.hashCode() : 0);
    }

    /**
     * Null fields appear as the text null, because StringBuilder.append renders a null reference
     * that way.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KioskCatalogCollectionState(collectionId=");
        sb.append(this.collectionId);
        sb.append(", collection=");
        sb.append(this.collection);
        sb.append(", graph=");
        sb.append(this.graph);
        sb.append(", operation=");
        sb.append(this.operation);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(")");
        return sb.toString();
    }
}
