/*
 * Immutable description of a kiosk auto-collection tile: a key, a kind, a title, a subtitle and
 * two lists of product ids. The constructor checks key, title and subtitle for null and stores
 * kind and both lists without a check. Equality, hashing and toString walk all six fields in
 * declaration order, so two tiles are equal only when every field matches.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KioskAutoCollectionTile {

    public final String key;

    public final String kind;

    public final String title;

    public final String subtitle;

    public final List productIds;

    public final List photoProductIds;

    public KioskAutoCollectionTile(String key, String kind, String title, String subtitle, List productIds, List photoProductIds) {
        // getClass() on a null reference throws NullPointerException, so a null key, title or
        // subtitle fails here before any field is assigned.
        key.getClass();
        title.getClass();
        subtitle.getClass();
        this.key = key;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.productIds = productIds;
        this.photoProductIds = photoProductIds;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise the type check runs first and then
        // every field must match.
        if (this != other) {
            if (!(other instanceof KioskAutoCollectionTile)) {
                return false;
            }
            KioskAutoCollectionTile o = (KioskAutoCollectionTile) other;
            if (!Intrinsics.areEqual(this.key, o.key) || !this.kind.equals(o.kind) || !Intrinsics.areEqual(this.title, o.title) || !Intrinsics.areEqual(this.subtitle, o.subtitle) || !this.productIds.equals(o.productIds) || !this.photoProductIds.equals(o.photoProductIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the six fields with multiplier 31 in declaration order and calls each
        // field's hashCode directly. For that reason all six must be non-null when a tile is
        // hashed.
        int result = this.key.hashCode();
        result = result * 31 + this.kind.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.subtitle.hashCode();
        result = result * 31 + this.productIds.hashCode();
        return result * 31 + this.photoProductIds.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KioskAutoCollectionTile(key=");
        builder.append(this.key);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", productIds=");
        builder.append(this.productIds);
        builder.append(", photoProductIds=");
        builder.append(this.photoProductIds);
        builder.append(")");
        return builder.toString();
    }
}
