/*
 * Fixed WorriedLook with look coordinates 0.8 and 0.55. Any two instances are equal, hash
 * identically and print the same text.
 */
package unnamed;

public final class WorriedExpression implements WorriedLook {
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof WorriedExpression && Float.compare(0.8F, 0.8F) == 0 && Float.compare(0.55F, 0.55F) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(0.8F) * 31;
        return hash + Float.hashCode(0.55F);
    }

    @Override
    public final String toString() {
        return "Worried(lookX=0.8, lookY=0.55)";
    }
}
