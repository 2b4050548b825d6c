/*
 * Converts font sizes between sp and dp by interpolating along a curve given as two parallel
 * arrays. The same curve is read in either direction by swapping the arrays, and two converters
 * are equal when both arrays match by content.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaling {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // Rejects arrays of unequal or zero length. The arrays are then stored by reference, not
        // copied, so later changes by the caller alter the curve.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            AudioEvent.report("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || !(obj instanceof FontScaleConverter)) {
                return false;
            }
            FontScaleConverter other = (FontScaleConverter) obj;
            if (!Arrays.equals(this.fromSpValues, other.fromSpValues) || !Arrays.equals(this.toDpValues, other.toDpValues)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same two arrays that equals compares, so equal converters hash equally.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        String fromSpArray = Arrays.toString(this.fromSpValues);
        fromSpArray.getClass();
        String toDpArray = Arrays.toString(this.toDpValues);
        toDpArray.getClass();
        return "FontScaleConverter{fromSpValues=" + fromSpArray + ", toDpValues=" + toDpArray + "}";
    }

    @Override
    public final float convertSpToDp(float spValue) {
        return Platform.interpolateCurve(spValue, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final float convertDpToSp(float dpValue) {
        // Passes the same arrays with their roles swapped, which inverts convertSpToDp.
        return Platform.interpolateCurve(dpValue, this.toDpValues, this.fromSpValues);
    }
}
