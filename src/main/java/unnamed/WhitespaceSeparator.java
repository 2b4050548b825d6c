/*
 * Defines a separator keyed by a space type. The constructor derives the superclass arguments from
 * that type. Equality and hashing use only spaceType.
 */
package unnamed;

public final class WhitespaceSeparator extends SeparatorBase {
    public final SpaceType spaceType;

    @Override
    public final boolean equals(final Object o) {
        return o instanceof WhitespaceSeparator && this.spaceType == ((WhitespaceSeparator)o).spaceType;
    }

    @Override
    public final int hashCode() {
        return this.spaceType.hashCode();
    }

    public WhitespaceSeparator(final SpaceType spaceType) {
        // ZERO passes 2 and every other type passes 1. SPACE alone passes the extra value 2, and
        // all others pass null, always with the NONE character category.
        super(CharCategory.NONE, spaceType == SpaceType.ZERO ? 2 : 1, spaceType == SpaceType.SPACE ? Integer.valueOf(2) : null);
        this.spaceType = spaceType;
    }
}
