/*
 * Derives every conversion from two implementer-supplied values, density and font scale. Dp and
 * pixels differ by the density factor. Sp and Dp differ by the font scale: linearly below 1.03,
 * and above that through a lookup table when one matches. Sp values are packed longs whose type is
 * checked first. Sizes pack two float bit patterns into one long, with width in the high half and
 * height in the low half.
 */
package unnamed;

/**
 * Unit conversions between pixels, Dp and Sp for a given density and font scale.
 */
public interface DensityScope {
    /** The current screen density scale factor. */
    float getDensity();

    /** The current font scale. */
    float getFontScale();

    /** Convert an Sp value to pixels. */
    default float toPx(long value) {
        // Despite its name, toPxFromSp returns Dp, so this chains Sp to Dp to pixels. Example:
        // with density 2 and font scale 1, 10 sp gives 10 dp, then 20 px.
        if (!TextUnitTypes.equalsType(TextUnitValues.type(value), 4294967296L)) {
            Precondition.throwIllegalArgument("Only Sp can convert to Px");
        }
        return toPxFromDp(toPxFromSp(value));
    }

    /** Convert a number of pixels to Sp. */
    default long toSp(float value) {
        // Pixels become Dp, then Sp. With density 2 and font scale 1, 20 px gives 10 dp and then
        // 10 sp.
        return toSpFromDp(toDp(value));
    }

    /** Convert from pixels to DPs. */
    default float toDp(int value) {
        // This is float division, so a zero density yields infinity or NaN instead of an
        // exception.
        return value / getDensity();
    }

    /** Convert from a pixel value to dp. */
    default float toDp(float value) {
        return value / getDensity();
    }

    /** Convert dp to pixels. */
    default float toPxFromDp(float value) {
        return getDensity() * value;
    }

    /**
     * Convert an Sp value to Dp. From a font scale of 1.03 on a non-linear converter is used
     * when one exists for the scale.
     */
    default float toPxFromSp(long value) {
        if (!TextUnitTypes.equalsType(TextUnitValues.type(value), 4294967296L)) {
            Precondition.throwIllegalArgument("Only Sp can convert to Px");
        }
        float[] scales = FontScaleTables.scales;

        // Below 1.03 the scale is applied linearly: at 1.0, 12 sp is 12 dp. At higher scales a
        // missing table entry falls back to the same linear product.
        if (getFontScale() < 1.03F) {
            return getFontScale() * TextUnitValues.value(value);
        } else {
            ScaleConverter entry = FontScaleTables.forScale(getFontScale());
            return entry == null
                    ? getFontScale() * TextUnitValues.value(value)
                    : entry.convertSpToDp(TextUnitValues.value(value));
        }
    }

    /** Convert dp to a pixel value, rounded; infinite values become Integer.MAX_VALUE. */
    default int roundToPx(float value) {
        float px = toPxFromDp(value);
        // Both infinities map to Integer.MAX_VALUE. Otherwise Math.round rounds half up, so 3 dp
        // at density 2.5 is 7.5 px and returns 8.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /**
     * Convert a Dp value to Sp. From a font scale of 1.03 on a non-linear converter is used
     * when one exists for the scale.
     */
    default long toSpFromDp(float value) {
        float[] scales = FontScaleTables.scales;
        if (getFontScale() < 1.03F) {
            // Tagged with the same type constant that toPx checks, so the result is accepted as
            // Sp.
            return ComposeSupport.pack(value / getFontScale(), 4294967296L);
        } else {
            ScaleConverter entry = FontScaleTables.forScale(getFontScale());
            float result = entry != null ? entry.convertDpToSp(value) : value / getFontScale();
            return ComposeSupport.pack(result, 4294967296L);
        }
    }

    /** Convert a packed pixel size to a packed Dp size; the unspecified value is passed through. */
    default long toDpSize(long value) {
        // The unspecified sentinel is returned as it is, so it is never divided by the density.
        if (value == 9205357640488583168L) {
            return 9205357640488583168L;
        } else {
            return SizePacking.pack(
                    toDp(Float.intBitsToFloat((int) (value >> 32))),
                    toDp(Float.intBitsToFloat((int) (value & 4294967295L)))
            );
        }
    }

    /** Convert a packed Dp size to a packed pixel size; the unspecified value is passed through. */
    default long toPxSize(long value) {
        if (value == 9205357640488583168L) {
            return 9205357640488583168L;
        } else {
            float width = toPxFromDp(DpSizeValues.width(value));
            float height = toPxFromDp(DpSizeValues.height(value));
            // Masking the height bits with 0xffffffffL stops a negative int from sign-extending
            // over the width in the high 32 bits.
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
    }
}
