/*
 * An immutable font weight from 1 to 1000 that compares, hashes and prints by its number. The
 * static initialiser creates weights 100 through 900 and exposes those from 400 up under both
 * numeric and descriptive names.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {
    public static final FontWeight W400;
    public static final FontWeight W500;
    public static final FontWeight W600;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Bold;
    public static final FontWeight ExtraBold;
    public static final FontWeight Black;
    public final int weight;

    static {
        // Weights 100, 200 and 300 exist only in this array. W400, W500 and W600 are the same
        // objects as Normal, Medium and SemiBold.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        weights[2] = new FontWeight(300);
        W400 = new FontWeight(400);
        W500 = new FontWeight(500);
        W600 = new FontWeight(600);
        FontWeight bold = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        Normal = W400;
        Medium = W500;
        SemiBold = W600;
        Bold = bold;
        ExtraBold = extraBold;
        Black = black;
        weights[3] = Normal;
        weights[4] = Medium;
        weights[5] = SemiBold;
        weights[6] = Bold;
        weights[7] = ExtraBold;
        weights[8] = Black;
        CollectionUtils.listOf(weights);
    }

    public FontWeight(int i) {
        this.weight = i;
        // Checks the inclusive range 1 to 1000 after the field is set, so values such as 0 or 1001
        // go to ArgumentChecks.fail.
        if (!(1 <= i && i < 1001)) {
            ArgumentChecks.fail("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    /**
     * Two weights are equal exactly when their numbers match, so new FontWeight(700) equals Bold.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        if (this.weight != ((FontWeight) obj).weight) {
            return false;
        }
        return true;
    }

    /**
     * Uses the weight itself, which keeps hashCode consistent with equals.
     */
    public final int hashCode() {
        return this.weight;
    }

    public final String toString() {
        return DataClassHelpers.format("FontWeight(weight=", this.weight, ")");
    }

    @Override
    public final int compareTo(Object other) {
        // Casts first, so comparing with anything that is not a FontWeight throws
        // ClassCastException.
        return compareWeight((FontWeight) other);
    }

    public final int compareWeight(FontWeight other) {
        // Ascending by weight: W400 compared with Bold gives a negative result.
        return Intrinsics.compare(this.weight, other.weight);
    }
}
