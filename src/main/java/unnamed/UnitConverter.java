/*
 * Converts between px, dp and packed sp values using only getDensity and getFontScale. Dp and px
 * convert by multiplying or dividing by density. Sp and dp use FontScaleTables' non-linear curve
 * when the font scale is at least 1.03 and a curve exists; otherwise they divide or multiply by
 * the scale. Packed two-float sizes pass the NaN unspecified marker through unchanged.
 */
package unnamed;

public interface UnitConverter {
    /**
     * Converts in two steps, sp to dp through spPackedToPx and then dp to px by density. For
     * example, scale 1.0 and density 2.0 turn 10 sp into 20 px.
     */
    default float toPx(long sp) {
        // 4294967296L is the Sp unit type
        if (!UnitTypes.same(TextUnits.typeOf(sp), 4294967296L)) {
            Failures.illegalArgument("Only Sp can convert to Px");
        }
        return dpToPx(spPackedToPx(sp));
    }
    default long pxToSp(float px) {
        // Divides by density and then packs the dp as sp. For example, density 2.0 and scale 1.0
        // map 20 px to 10 sp.
        return dpToSpPacked(pxToDp(px));
    }
    default float intPxToDp(int by) {
        // Float division means a density of 0 gives infinity, or NaN for 0 px.
        return by / getDensity();
    }
    default float pxToDp(float by) {
        return by / getDensity();
    }
    default float dpToPx(float by) {
        return getDensity() * by;
    }
    default long dpToSpPacked(float by) {
        FontScaleCurve fontScaleNonLinearity;
        float[] scaleTable = FontScaleTables.keys;
        float fontScale = getFontScale();
        // non-linear scaling curves are only used from this scale up
        if (fontScale >= 1.03f) {
            fontScaleNonLinearity = FontScaleTables.converterFor(getFontScale());
            if (fontScaleNonLinearity != null) {
                by = fontScaleNonLinearity.toSp(by);
            } else {
                by = by / getFontScale();
            }
            return AppUtilities.combineFloatBits(by, 4294967296L);
        }
        // Below 1.03 the conversion is linear; for example, 14 dp at scale 1.0 gives 14 sp.
        fontScale = by / getFontScale();
        by = fontScale;
        return AppUtilities.combineFloatBits(by, 4294967296L);
    }
    default long pxSizeToDpSize(long by) {
        // 9205357640488583168L has NaN in both halves and marks an unspecified size
        if (by != 9205357640488583168L) {
            // Width sits in the high 32 bits and height in the low 32 bits as raw float bits. Each
            // is divided by density before repacking.
            float width = Float.intBitsToFloat((int) (by >> 32));
            float height = Float.intBitsToFloat((int) (4294967295L & by));
            return KeyBuilder.pack(pxToDp(width), pxToDp(height));
        }
        return 9205357640488583168L;
    }
    default int dpToRoundedPx(float by) {
        float px = dpToPx(by);
        // Any infinite px, positive or negative, maps to Integer.MAX_VALUE. Otherwise Math.round
        // rounds half up, so 2.5 becomes 3.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
    default float spPackedToPx(long by) {
        FontScaleCurve fontScaleNonLinearity;
        if (!UnitTypes.same(TextUnits.typeOf(by), 4294967296L)) {
            Failures.illegalArgument("Only Sp can convert to Px");
        }
        float[] scaleTable = FontScaleTables.keys;
        float fontScale = getFontScale();
        // Works in the opposite direction to dpToSpPacked: from scale 1.03 up, the curve converts
        // sp to dp when one exists. Otherwise the sp value is multiplied by the scale; for
        // example, 10 sp at 1.5 gives 15 dp.
        if (fontScale >= 1.03f) {
            fontScaleNonLinearity = FontScaleTables.converterFor(getFontScale());
            if (fontScaleNonLinearity == null) {
                float value = TextUnits.value(by);
                fontScale = getFontScale();
                return fontScale * value;
            }
            return fontScaleNonLinearity.toDp(TextUnits.value(by));
        }
        float value2 = TextUnits.value(by);
        fontScale = getFontScale();
        return fontScale * value2;
    }
    default long dpSizeToPxSize(long by) {
        // Width and height are converted separately and repacked with width in the high 32 bits.
        // The mask stops the height's sign bit from spreading into the width half.
        if (by != 9205357640488583168L) {
            float widthPx = dpToPx(DpSizes.width(by));
            float heightPx = dpToPx(DpSizes.height(by));
            return (((long) Float.floatToRawIntBits(widthPx)) << 32) | (Float.floatToRawIntBits(heightPx) & 4294967295L);
        }
        return 9205357640488583168L;
    }

    /**
     * Pixels per dp; every px and dp conversion here multiplies or divides by it.
     */
    float getDensity();
    /**
     * Scales between sp and dp, and also decides whether the non-linear curve is used.
     */
    float getFontScale();
}
