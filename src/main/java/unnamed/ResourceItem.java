/*
 * Resource reference identified only by its path. Qualifiers, offset and size are fixed for every
 * item, so equality, hash and text vary only with the path.
 */
package unnamed;

public final class ResourceItem {
    public final String path;

    public ResourceItem(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceItem)) {
            return false;
        }
        ResourceItem resourceItem = (ResourceItem) obj;
        Qualifiers qualifiers = Qualifiers.EMPTY;
        // Only the path comparison can differ between two items. A null path on this side throws
        // here.
        return qualifiers.equals(qualifiers) && path.equals(resourceItem.path);
    }

    @Override
    public final int hashCode() {
        int hashCode = path.hashCode();
        // Mixes the path hash with fixed -1 values, so equal paths always give equal hashes.
        return Long.hashCode(-1L) + DataClassHelpers.mixLong(hashCode * 31, -1L, 31);
    }

    @Override
    public final String toString() {
        Qualifiers qualifiers = Qualifiers.EMPTY;
        String str = this.path;
        StringBuilder sb = new StringBuilder("ResourceItem(qualifiers=");
        sb.append(qualifiers);
        sb.append(", path=");
        sb.append(str);
        // Offset and size print as -1 for every item.
        sb.append(", offset=-1, size=-1)");
        return sb.toString();
    }
}
