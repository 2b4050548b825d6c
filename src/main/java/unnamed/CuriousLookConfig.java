/*
 * A stateless WorriedLook with fixed look values 0.95 and 0.55. Every instance equals every other,
 * and all share one constant hash.
 */
package unnamed;

public final class CuriousLookConfig implements WorriedLook {
    @Override
    public final String toString() {
        return "Curious(lookX=0.95, lookY=0.55)";
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(0.95F) * 31) + Float.hashCode(0.55F);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof CuriousLookConfig && Float.compare(0.95F, 0.95F) == 0 && Float.compare(0.55F, 0.55F) == 0;
    }
}
