/*
 * Draws small vector shapes into a drawing scope, or performs one of two small non-drawing
 * actions, with the int kind picking the branch and the long value supplying the colour, the
 * stored timestamp or the comparison operand. Sizes arrive packed in a long with the width's float
 * bits in the high 32 bits and the height's in the low 32, and points are packed the same way
 * before they go to the drawing calls. Drawing kinds build one or more paths from xb.a(), feed
 * them points derived from the canvas size, and pass them with value to drawBrushDefault or
 * drawBackground. Kinds without a case throw IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOperation implements Function1 {
    /**
     * Selects the branch in invoke; only 2, 3, 4, 5, 7, 9, 10 and 11 are handled.
     */
    public final int kind;
    /**
     * Serves as the colour in every drawing kind, as the stored timestamp in kind 7 and as the
     * compared number in kind 9.
     */
    public final long value;

    public DrawOperation(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argObj) {
        switch (this.kind) {
            case 2: {
                // Open chevron pointing right
                DrawScopeOps drawScopeOps = (DrawScopeOps) argObj;
                float barWidth = drawScopeOps.e0(Dimens.strokeWidth);
                // The points below are inset by half the stroke width so the stroke, centred on
                // the path, stays inside the canvas. Example: a 20 by 20 canvas with a stroke of 4
                // gives the points (2,2), (18,10) and (2,18).
                float barHalfWidth = barWidth / 2.0f;
                ub path = xb.a();
                path.i(barHalfWidth, barHalfWidth);
                // Width comes from the high 32 bits of getSize() and height from the low 32 bits;
                // the tip sits at the right edge less the inset, halfway down.
                path.h(Float.intBitsToFloat((int) (drawScopeOps.getSize() >> 32)) - barHalfWidth,
                        Float.intBitsToFloat((int) (drawScopeOps.getSize() & 0xFFFFFFFFL)) / 2.0f);
                path.h(barHalfWidth,
                        Float.intBitsToFloat((int) (drawScopeOps.getSize() & 0xFFFFFFFFL)) - barHalfWidth);
                long color = value;
                StrokeStyle2 strokeStyle = new StrokeStyle2(barWidth, 0.0f, 1, 1, null, 18);
                DrawScopeOps.drawBrushDefault(drawScopeOps, path, color, 0.0f, strokeStyle, 52);
                return Unit.INSTANCE;
            }

            case 3: {
                DrawScopeOps dc1 = (DrawScopeOps) argObj;
                // Half of the textSize dimension, as returned by e0, becomes the cross size and
                // the lineSpacing dimension its stroke; kind 4 does the same with spacingSmall and
                // borderWidth.
                float cross1Size = dc1.e0(Dimens.textSize) / 2.0f;
                long cross1Color = value;
                float cross1Stroke = dc1.e0(Dimens.lineSpacing);
                CatalogUiKt.drawCrossStroke(dc1, cross1Color, cross1Size, cross1Stroke, true);
                return Unit.INSTANCE;
            }

            case 4: {
                DrawScopeOps dc2 = (DrawScopeOps) argObj;
                float cross2Size = dc2.e0(Dimens.spacingSmall) / 2.0f;
                long cross2Color = value;
                float cross2Stroke = dc2.e0(Dimens.borderWidth);
                CatalogUiKt.drawCrossStroke(dc2, cross2Color, cross2Size, cross2Stroke, true);
                return Unit.INSTANCE;
            }

            case 5: {
                g10 waveScope = (g10) argObj;
                // Here the size comes from waveScope.R.d() instead of getSize(), unpacked with the
                // same high and low layout.
                float waveHeight = Float.intBitsToFloat((int) (waveScope.R.d() & 0xFFFFFFFFL)) * 0.72f;
                // The start lies 2% of the width left of the left edge and the last point 2% past
                // the right edge, so the stroke runs past both sides. Example: a 100 by 50 area
                // gives a start of (-2, 36), then (50, 17) and (102, 17).
                float waveWidth = Float.intBitsToFloat((int) (waveScope.R.d() >> 32))
                        * (-0.02f);
                ub wavePath = xb.a();
                wavePath.i(waveWidth, waveHeight);
                wavePath.k(Float.intBitsToFloat((int) (waveScope.R.d() >> 32)) * 0.5f,
                        Float.intBitsToFloat((int) (waveScope.R.d() & 0xFFFFFFFFL)) * 0.34f,
                        Float.intBitsToFloat((int) (waveScope.R.d() >> 32)) * 1.02f,
                        Float.intBitsToFloat((int) (waveScope.R.d() & 0xFFFFFFFFL)) * 0.34f);
                // The stroke width follows density, at 1.35 per density unit.
                float strokeArg = waveScope.getDensity() * 1.35f;
                long color = value;
                StrokeStyle2 waveStroke = new StrokeStyle2(strokeArg, 0.0f, 1, 0, null, 26);
                // Unlike the other drawing kinds, this branch returns whatever waveScope.a yields
                // for the step rather than Unit.
                return waveScope.a(new AnimationStep(wavePath, color, waveStroke));
            }

            case 7: {
                MiscUtils2 miscUtils = (MiscUtils2) argObj;
                long newTimestamp = this.value;
                // The argument must be a MiscUtils2; its timestamp field is overwritten with
                // value.
                miscUtils.timestamp = newTimestamp;
                return Unit.INSTANCE;
            }

            case 9: {
                long compareValue = value;
                // The argument must be a Long, and the result is a boxed Boolean that is true when
                // it differs from value; for example, value 5 and input 7 give true.
                long targetValue = ((Long) argObj).longValue();
                return targetValue != compareValue;
            }

            case 10: {
                // Two crossing diagonal lines
                DrawScopeOps dc3 = (DrawScopeOps) argObj;
                // Coordinates sit on an 18-unit grid whose unit is qj6.c of the size divided by
                // 18. Example: if qj6.c returns 36, scale is 2, so the ends fall at 9.5 and 26.5.
                float scale = qj6.c(dc3.getSize()) / 18.0f;
                float nearEdge = 4.75f * scale;
                float farEdge = scale * 13.25f;
                float bracketWidth = an5.a;
                float lineWidth = dc3.e0(2.2f);
                // Packs x into the high and y into the low 32 bits, matching the size layout; the
                // mask keeps a negative y's sign extension from overwriting x.
                long topLeft = (long) Float.floatToRawIntBits(nearEdge) << 32 |
                        Float.floatToRawIntBits(nearEdge) & 0xFFFFFFFFL;
                long bottomRight = (long) Float.floatToRawIntBits(farEdge) << 32 |
                        Float.floatToRawIntBits(farEdge) & 0xFFFFFFFFL;
                long lineColor = value;
                dc3.drawBackground(lineColor, topLeft, bottomRight, lineWidth);
                // The second line swaps x between its two ends, giving the opposite diagonal, so
                // both lines cross at grid point (9, 9).
                dc3.drawBackground(lineColor,
                        (long) Float.floatToRawIntBits(farEdge) << 32 | Float.floatToRawIntBits(nearEdge) & 0xFFFFFFFFL,
                        (long) Float.floatToRawIntBits(nearEdge) << 32 | Float.floatToRawIntBits(farEdge) & 0xFFFFFFFFL,
                        lineWidth);
                return Unit.INSTANCE;
            }

            case 11: {
                // Icon laid out on a 48x48 grid, scaled and centred on the canvas
                DrawScopeOps cd = (DrawScopeOps) argObj;
                long canvasSize = cd.getSize();
                // The smaller side sets the scale so the whole 48-unit square fits, and the
                // leftover space on the other axis is split evenly. Example: a 96 by 120 canvas
                // gives a scale of 2 and an offset of (0, 12).
                float uniformScale = Math.min(
                        Float.intBitsToFloat((int) (canvasSize >> 32)),
                        Float.intBitsToFloat((int) (canvasSize & 0xFFFFFFFFL))) / 48.0f;
                long offsetPacked = ((long) Float.floatToRawIntBits(
                        (Float.intBitsToFloat((int) (canvasSize >> 32)) - 48.0f * uniformScale) / 2.0f) << 32) |
                        ((long) Float.floatToRawIntBits(
                                (Float.intBitsToFloat((int) (canvasSize & 0xFFFFFFFFL)) - 48.0f * uniformScale) / 2.0f) & 0xFFFFFFFFL);
                float lockWidth = 42.0f;
                float lockHeight = 34.4f;
                float controlX1 = 24.0f;
                float controlY1 = 42.0f;
                float controlX2 = 13.6f;
                float controlY2 = 42.0f;
                float leftMargin = 6.0f;
                float bottomMargin = 21.0f;
                float leftBottom = 25.0f;
                float topAngle = 0.0f;
                // The outline is fed (6,21), (42,21) and (42,25), then two three-point groups:
                // (42,36.3), (34.4,42), (24,42) and (13.6,42), (6,36.3), (6,25). After that, e()
                // is called.
                ub pathOuter1 = xb.a();
                // Every grid point goes through SharedUtils.scaledPoint with the shared offset and
                // scale, and its packed result is unpacked with the same high and low layout.
                long pt1 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 6.0f, 21.0f);
                pathOuter1.i(Float.intBitsToFloat((int) (pt1 >> 32)),
                        Float.intBitsToFloat((int) (pt1 & 0xFFFFFFFFL)));
                long pt2 = SharedUtils.scaledPoint(offsetPacked, uniformScale, lockWidth, bottomMargin);
                pathOuter1.h(Float.intBitsToFloat((int) (pt2 >> 32)),
                        Float.intBitsToFloat((int) (pt2 & 0xFFFFFFFFL)));
                long pt3 = SharedUtils.scaledPoint(offsetPacked, uniformScale, lockWidth, leftBottom);
                pathOuter1.h(Float.intBitsToFloat((int) (pt3 >> 32)),
                        Float.intBitsToFloat((int) (pt3 & 0xFFFFFFFFL)));
                long pt4 = SharedUtils.scaledPoint(offsetPacked, uniformScale, lockWidth, 36.3f);
                long pt5 = SharedUtils.scaledPoint(offsetPacked, uniformScale, lockHeight, controlY1);
                long pt6 = SharedUtils.scaledPoint(offsetPacked, uniformScale, controlX1, controlY1);
                pathOuter1.f(Float.intBitsToFloat((int) (pt4 >> 32)),
                        Float.intBitsToFloat((int) (pt4 & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (pt5 >> 32)),
                        Float.intBitsToFloat((int) (pt5 & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (pt6 >> 32)),
                        Float.intBitsToFloat((int) (pt6 & 0xFFFFFFFFL)));
                long pt7 = SharedUtils.scaledPoint(offsetPacked, uniformScale, controlX2, controlY2);
                long pt8 = SharedUtils.scaledPoint(offsetPacked, uniformScale, leftMargin, 36.3f);
                long pt9 = SharedUtils.scaledPoint(offsetPacked, uniformScale, leftMargin, leftBottom);
                pathOuter1.f(Float.intBitsToFloat((int) (pt7 >> 32)),
                        Float.intBitsToFloat((int) (pt7 & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (pt8 >> 32)),
                        Float.intBitsToFloat((int) (pt8 & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (pt9 >> 32)),
                        Float.intBitsToFloat((int) (pt9 & 0xFFFFFFFFL)));
                pathOuter1.e();
                // The outline stroke is 3 grid units wide, so it thickens as the canvas grows.
                StrokeStyle2 outerStroke = new StrokeStyle2(
                        3.0f * uniformScale, topAngle, 1, 1, null, 18);
                // Despite the separate names, every colour in this kind is the same value, so the
                // icon is drawn in one colour.
                long darkInteriorColor = value;
                DrawScopeOps.drawBrushDefault(cd, pathOuter1, darkInteriorColor, topAngle, outerStroke, 52);
                // The inner shape runs along y 28 from x 13.3 to 34.7, then through three
                // three-point groups ending at (35.9,29.55), (24,37.5) and (12.1,29.55); its end
                // points mirror about x 24.
                ub lightInnerPath = xb.a();
                long ptA = SharedUtils.scaledPoint(offsetPacked, uniformScale, 13.3f, 28.0f);
                lightInnerPath.i(Float.intBitsToFloat((int) (ptA >> 32)),
                        Float.intBitsToFloat((int) (ptA & 0xFFFFFFFFL)));
                long ptB = SharedUtils.scaledPoint(offsetPacked, uniformScale, 34.7f, 28.0f);
                lightInnerPath.h(Float.intBitsToFloat((int) (ptB >> 32)),
                        Float.intBitsToFloat((int) (ptB & 0xFFFFFFFFL)));
                long ptC = SharedUtils.scaledPoint(offsetPacked, uniformScale, 35.55f, 28.0f);
                long ptD = SharedUtils.scaledPoint(offsetPacked, uniformScale, 36.1f, 28.75f);
                long ptE = SharedUtils.scaledPoint(offsetPacked, uniformScale, 35.9f, 29.55f);
                lightInnerPath.f(Float.intBitsToFloat((int) (ptC >> 32)),
                        Float.intBitsToFloat((int) (ptC & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptD >> 32)),
                        Float.intBitsToFloat((int) (ptD & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptE >> 32)),
                        Float.intBitsToFloat((int) (ptE & 0xFFFFFFFFL)));
                long ptF = SharedUtils.scaledPoint(offsetPacked, uniformScale, 34.5f, 34.95f);
                long ptG = SharedUtils.scaledPoint(offsetPacked, uniformScale, 30.4f, 37.5f);
                long ptH = SharedUtils.scaledPoint(offsetPacked, uniformScale, 24.0f, 37.5f);
                lightInnerPath.f(Float.intBitsToFloat((int) (ptF >> 32)),
                        Float.intBitsToFloat((int) (ptF & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptG >> 32)),
                        Float.intBitsToFloat((int) (ptG & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptH >> 32)),
                        Float.intBitsToFloat((int) (ptH & 0xFFFFFFFFL)));
                long ptI = SharedUtils.scaledPoint(offsetPacked, uniformScale, 17.6f, 37.5f);
                long ptJ = SharedUtils.scaledPoint(offsetPacked, uniformScale, 13.5f, 34.95f);
                long ptK = SharedUtils.scaledPoint(offsetPacked, uniformScale, 12.1f, 29.55f);
                lightInnerPath.f(Float.intBitsToFloat((int) (ptI >> 32)),
                        Float.intBitsToFloat((int) (ptI & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptJ >> 32)),
                        Float.intBitsToFloat((int) (ptJ & 0xFFFFFFFFL)),
                        Float.intBitsToFloat((int) (ptK >> 32)),
                        Float.intBitsToFloat((int) (ptK & 0xFFFFFFFFL)));
                lightInnerPath.e();
                long lightInteriorColor = value;
                // This shape gets no stroke style, unlike the outline drawn above.
                DrawScopeOps.drawBrushDefault(cd, lightInnerPath, lightInteriorColor,
                        0.0f, null, 60);

                // Ten points alternate between five outer tips such as (24,3) and five inner
                // corners such as (26.1,7.6), mirrored about x 24.
                ub starPath = xb.a();
                long starPoint1 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 24.0f, 3.0f);
                starPath.i(Float.intBitsToFloat((int) (starPoint1 >> 32)),
                        Float.intBitsToFloat((int) (starPoint1 & 0xFFFFFFFFL)));
                long starPoint2 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 26.1f, 7.6f);
                starPath.h(Float.intBitsToFloat((int) (starPoint2 >> 32)),
                        Float.intBitsToFloat((int) (starPoint2 & 0xFFFFFFFFL)));
                long starPoint3 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 31.0f, 8.2f);
                starPath.h(Float.intBitsToFloat((int) (starPoint3 >> 32)),
                        Float.intBitsToFloat((int) (starPoint3 & 0xFFFFFFFFL)));
                long starPoint4 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 27.4f, 11.6f);
                starPath.h(Float.intBitsToFloat((int) (starPoint4 >> 32)),
                        Float.intBitsToFloat((int) (starPoint4 & 0xFFFFFFFFL)));
                long starPoint5 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 28.3f, 16.4f);
                starPath.h(Float.intBitsToFloat((int) (starPoint5 >> 32)),
                        Float.intBitsToFloat((int) (starPoint5 & 0xFFFFFFFFL)));
                long starPoint6 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 24.0f, 14.0f);
                starPath.h(Float.intBitsToFloat((int) (starPoint6 >> 32)),
                        Float.intBitsToFloat((int) (starPoint6 & 0xFFFFFFFFL)));
                long starPoint7 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 19.7f, 16.4f);
                starPath.h(Float.intBitsToFloat((int) (starPoint7 >> 32)),
                        Float.intBitsToFloat((int) (starPoint7 & 0xFFFFFFFFL)));
                long starPoint8 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 20.6f, 11.6f);
                starPath.h(Float.intBitsToFloat((int) (starPoint8 >> 32)),
                        Float.intBitsToFloat((int) (starPoint8 & 0xFFFFFFFFL)));
                long starPoint9 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 17.0f, 8.2f);
                starPath.h(Float.intBitsToFloat((int) (starPoint9 >> 32)),
                        Float.intBitsToFloat((int) (starPoint9 & 0xFFFFFFFFL)));
                long starPoint10 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 21.9f, 7.6f);
                starPath.h(Float.intBitsToFloat((int) (starPoint10 >> 32)),
                        Float.intBitsToFloat((int) (starPoint10 & 0xFFFFFFFFL)));
                starPath.e();
                long starColor = value;
                DrawScopeOps.drawBrushDefault(cd, starPath, starColor, 0.0f, null, 60);
                // Two short strokes, each 2.8 grid units wide and about 6.4 units long, one from
                // (11,14.5) to (6.5,10) on the left and one from (41.5,10) to (37,14.5) on the
                // right.
                long indicatorCenter1 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 11.0f, 14.5f);
                long indicatorEnd1 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 6.5f, 10.0f);
                cd.drawBackground(darkInteriorColor, indicatorCenter1, indicatorEnd1, 2.8f * uniformScale);
                long indicatorCenter2 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 41.5f, 10.0f);
                long indicatorEnd2 = SharedUtils.scaledPoint(offsetPacked, uniformScale, 37.0f, 14.5f);
                cd.drawBackground(lightInteriorColor, indicatorCenter2, indicatorEnd2, 2.8f * uniformScale);
                return Unit.INSTANCE;
            }

            default:
                // Reached by kinds 0, 1, 6 and 8 and by any value outside the handled cases.
                throw new IllegalStateException("unknown kind");
        }
    }
}
