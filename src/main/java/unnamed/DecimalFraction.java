/*
 * Compares fixed-point decimals by rescaling both to the larger scale and comparing ints. Equality
 * uses the same rescaling, so 15 at scale 1 equals 150 at scale 2. Hashing is refused.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.internal.MathKt;

// A fixed-point decimal: the unscaled value divided by 10^scale.
public final class DecimalFraction implements Comparable {
    public final int unscaledValue;
    public final int scale;

    public DecimalFraction(int unscaledValue, int scale) {
        this.unscaledValue = unscaledValue;
        this.scale = scale;
        // A negative scale fails construction; the throw ensures the constructor never completes
        // normally.
        if (scale < 0) {
            ErrorLog.fail(DataClassHelpers.format("Digits must be non-negative, but was ", scale));
            throw null;
        }
    }

    /**
     * Example: 15 at scale 1 gives 1500 at scale 3 and 1 at scale 0, since scaling down truncates
     * through integer division. Results stay in int, so a scaled-up value has to fit in that
     * range.
     */
    public int toScale(int targetScale) {
        int[] powersOfTen = MathKt.getPOWERS_OF_TEN();
        if (targetScale == this.scale) {
            return unscaledValue;
        } else if (targetScale > this.scale) {
            return unscaledValue * powersOfTen[targetScale - this.scale];
        } else {
            return unscaledValue / powersOfTen[this.scale - targetScale];
        }
    }

    @Override
    public int compareTo(Object obj) {
        DecimalFraction other = (DecimalFraction) obj;
        int commonScale = Math.max(this.scale, other.scale);
        int thisScaled = toScale(commonScale);
        int otherScaled = other.toScale(commonScale);
        return Intrinsics.compare(thisScaled, otherScaled);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DecimalFraction) {
            DecimalFraction other = (DecimalFraction) obj;
            int commonScale = Math.max(this.scale, other.scale);
            int thisScaled = toScale(commonScale);
            int otherScaled = other.toScale(commonScale);
            if (Intrinsics.compare(thisScaled, otherScaled) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Always throws, so instances cannot serve as keys in hash-based collections.
        throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
    }

    @Override
    public String toString() {
        int integerDigits = MathKt.getPOWERS_OF_TEN()[this.scale];
        // Adding 10^scale to the remainder keeps leading zeros as digits behind a leading 1. For
        // example, 105 at scale 2 gives remainder 5 and fractionValue 105.
        int fractionValue = this.unscaledValue % integerDigits + integerDigits;
        return this.unscaledValue / integerDigits + "." + StringExtensions.padStart(String.valueOf(fractionValue), "1");
    }
}
