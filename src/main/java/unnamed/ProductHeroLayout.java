/*
 * Immutable set of hero layout measurements plus an orientation, compared, hashed and printed
 * field by field.
 */
package unnamed;

public final class ProductHeroLayout {
    public final double artworkHeight;

    public final double fadeHeight;

    public final double copyOverlap;

    public final double copyTop;

    public final HeroOrientation mode;

    public ProductHeroLayout(double artworkHeight, double fadeHeight, double copyOverlap, double copyTop, HeroOrientation mode) {
        this.artworkHeight = artworkHeight;
        this.fadeHeight = fadeHeight;
        this.copyOverlap = copyOverlap;
        this.copyTop = copyTop;
        this.mode = mode;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, unlike ==;
            // mode is compared by reference.
            return (obj instanceof ProductHeroLayout) && Double.compare(this.artworkHeight, ((ProductHeroLayout) obj).artworkHeight) == 0 && Double.compare(this.fadeHeight, ((ProductHeroLayout) obj).fadeHeight) == 0 && Double.compare(this.copyOverlap, ((ProductHeroLayout) obj).copyOverlap) == 0 && Double.compare(this.copyTop, ((ProductHeroLayout) obj).copyTop) == 0 && this.mode == ((ProductHeroLayout) obj).mode;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the four doubles through mixHash in field order, passing 31 each time, then adds
        // the hash of mode; a null mode throws NullPointerException here.
        int hash = DataClassHelpers.mixHash(this.fadeHeight, Double.hashCode(this.artworkHeight) * 31, 31);
        return this.mode.hashCode() + DataClassHelpers.mixHash(this.copyTop, DataClassHelpers.mixHash(this.copyOverlap, hash, 31), 31);
    }

    public final String toString() {
        return "ProductHeroLayout(artworkHeight=" + this.artworkHeight + ", fadeHeight=" + this.fadeHeight + ", copyOverlap=" + this.copyOverlap + ", copyTop=" + this.copyTop + ", mode=" + this.mode + ")";
    }
}
