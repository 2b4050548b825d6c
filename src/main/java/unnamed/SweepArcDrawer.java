/*
 * Draws a two-arc ring indicator as a draw callback. The arc from 0 up to the progress angle is
 * drawn in trackColor, and the rest of the circle is drawn in color with a gap on each side. The
 * whole drawing is rotated about the centre by the sum of two animated values, and the canvas is
 * saved before drawing and restored afterwards even if drawing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SweepArcDrawer implements Function1 {
    public final SteamWorkFiles rotation;
    public final int direction;
    public final float startAngle;
    public final float gapAngle;
    public final SteamWorkFiles sweepAnimation;
    public final SteamWorkFiles offsetAnimation;
    public final long color;
    public final StrokeStyle2 stroke;
    public final long trackColor;

    public SweepArcDrawer(GifDecoder rotationState, int direction, float startAngle, float gapAngle, GifDecoder sweepState, GifDecoder offsetState, long color, StrokeStyle2 strokeCap, long trackColor) {
        this.rotation = rotationState;
        this.direction = direction;
        this.startAngle = startAngle;
        this.gapAngle = gapAngle;
        this.sweepAnimation = sweepState;
        this.offsetAnimation = offsetState;
        this.color = color;
        this.stroke = strokeCap;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object obj) {
        long color = this.color;
        StrokeStyle2 strokeCap = this.stroke;
        long trackColor = this.trackColor;
        DrawScopeOps drawScopeOps = (DrawScopeOps) obj;
        // Turns the progress fraction into degrees: 0.25 gives 90.
        float rotationDegrees = ((Number) this.rotation.getValue()).floatValue() * 360.0F;
        int direction = this.direction;
        // gapAngle is added only when direction is non-zero and the height is not greater than the
        // width; the circumference uses the width in dp.
        float start = this.startAngle;
        // Gap converted from length to degrees of the circle's circumference.
        float gapDegrees = (direction != 0
                && !(Float.intBitsToFloat((int) (drawScopeOps.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScopeOps.getSize() >> 32)))
                ? start + this.gapAngle : start) / (float) (drawScopeOps.toDp(Float.intBitsToFloat((int) (drawScopeOps.getSize() >> 32))) * 3.141592653589793) * 360.0F;
        float floatValue = ((Number) this.sweepAnimation.getValue()).floatValue();
        // The canvas rotation is the sum of the sweep and offset animation values.
        float rotationAngle = ((Number) this.offsetAnimation.getValue()).floatValue() + floatValue;
        long center = drawScopeOps.getCenter();
        DeviceState drawContext = drawScopeOps.getDrawContext();
        long previousSize = drawContext.getSize();
        // Restored in finally with the size captured before the save, so an exception in drawArc
        // still leaves the canvas as it was.
        drawContext.getCanvas().save();
        try {
            ((TransformOps) drawContext.transform).rotate(rotationAngle, center);
            // The gap is capped at the progress angle and taken off both ends of the remaining
            // arc. Example: progress 90 with gap 10 starts at 100 and sweeps 250, ending 10
            // degrees short of 0. Progress 7.2 with gap 10 uses 7.2, starting at 14.4 and sweeping
            // 338.4.
            IndicatorArcs.drawArc(drawScopeOps, Math.min(rotationDegrees, gapDegrees) + rotationDegrees, 360.0F - rotationDegrees - Math.min(rotationDegrees, gapDegrees) * 2.0F, color, strokeCap);
            IndicatorArcs.drawArc(drawScopeOps, 0.0F, rotationDegrees, trackColor, strokeCap);
        } finally {
            DrawContextOps.restore(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
